/*
 * Binds item_home_section_button, whose CardView root holds a RelativeLayout and a
 * RoundedImageView. bind looks up both children in order and constructs the binding only when both
 * are present. Otherwise it throws, naming the first absent id.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvotra.videoplayer.R;

public final class ItemHomeSectionButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout itemHomeSection;

  @NonNull
  public final RoundedImageView thumbnailHomeSection;

  private ItemHomeSectionButtonBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout itemHomeSection, @NonNull RoundedImageView thumbnailHomeSection) {
    this.rootView = rootView;
    this.itemHomeSection = itemHomeSection;
    this.thumbnailHomeSection = thumbnailHomeSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent contributes only layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_section_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If item_home_section is missing, thumbnail_home_section is never searched and id still holds
    // R.id.item_home_section for the message.
    missingId: {
      id = R.id.item_home_section;
      RelativeLayout itemHomeSection = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeSection == null) {
        break missingId;
      }

      id = R.id.thumbnail_home_section;
      RoundedImageView thumbnailHomeSection = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHomeSection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemHomeSectionButtonBinding((CardView) rootView, itemHomeSection,
          thumbnailHomeSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
