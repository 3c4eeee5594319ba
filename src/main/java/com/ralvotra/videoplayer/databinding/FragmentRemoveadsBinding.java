/*
 * Binds fragment_removeads: a price TextView, two help TextViews and a LinearLayout panel under a
 * ConstraintLayout root. Callers get an instance only through inflate or bind. bind checks all
 * four children and throws naming the first absent one, so a constructed binding never holds a
 * null field.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentRemoveadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noAdsPrice;

  /**
   * FragmentMoreOptionsBinding uses the same R.id.pnlwhatsapp constant, but each binding searches
   * only its own root, so the two fields hold different views.
   */
  @NonNull
  public final LinearLayout pnlwhatsapp;

  @NonNull
  public final TextView textHelp1;

  @NonNull
  public final TextView textHelp2;

  private FragmentRemoveadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noAdsPrice, @NonNull LinearLayout pnlwhatsapp,
      @NonNull TextView textHelp1, @NonNull TextView textHelp2) {
    this.rootView = rootView;
    this.noAdsPrice = noAdsPrice;
    this.pnlwhatsapp = pnlwhatsapp;
    this.textHelp1 = textHelp1;
    this.textHelp2 = textHelp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_removeads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveadsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out with id unchanged; for example, if text_help1 is absent,
    // text_help2 is never checked and the message names text_help1.
    missingId: {
      id = R.id.noAdsPrice;
      TextView noAdsPrice = ViewBindings.findChildViewById(rootView, id);
      if (noAdsPrice == null) {
        break missingId;
      }

      id = R.id.pnlwhatsapp;
      LinearLayout pnlwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (pnlwhatsapp == null) {
        break missingId;
      }

      id = R.id.text_help1;
      TextView textHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp1 == null) {
        break missingId;
      }

      id = R.id.text_help2;
      TextView textHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentRemoveadsBinding((ConstraintLayout) rootView, noAdsPrice, pnlwhatsapp,
          textHelp1, textHelp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
