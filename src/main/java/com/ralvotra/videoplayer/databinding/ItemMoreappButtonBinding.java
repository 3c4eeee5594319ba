/*
 * Inflates or wraps the item_moreapp_button layout and exposes its views as typed fields. Both
 * inflate overloads load the layout and hand the root to bind. bind looks up the one required
 * child and builds the binding, and the root view itself doubles as lytParentApp. If the thumbnail
 * child is missing, bind throws instead of returning a partial binding.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvotra.videoplayer.R;

public final class ItemMoreappButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytParentApp;

  @NonNull
  public final RoundedImageView thumbnailApp;

  private ItemMoreappButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytParentApp, @NonNull RoundedImageView thumbnailApp) {
    this.rootView = rootView;
    this.lytParentApp = lytParentApp;
    this.thumbnailApp = thumbnailApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreappButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreappButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a given parent only supplies layout parameters;
    // attaching happens separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moreapp_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreappButtonBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root that is not a RelativeLayout throws ClassCastException
    // before any lookup runs.
    RelativeLayout lytParentApp = (RelativeLayout) rootView;

    // findChildViewById searches beneath the root, so the thumbnail may sit at any depth inside
    // the RelativeLayout.
    RoundedImageView thumbnailApp = ViewBindings.findChildViewById(rootView, R.id.thumbnail_app);
    if (thumbnailApp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail_app);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMoreappButtonBinding((RelativeLayout) rootView, lytParentApp, thumbnailApp);
  }
}
