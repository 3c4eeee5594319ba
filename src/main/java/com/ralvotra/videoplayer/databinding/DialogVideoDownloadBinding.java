/*
 * Binds the views of the dialog_video_download layout, whose root is a RelativeLayout, to fields:
 * the cancelDownload Button, a CardView, the content TextView, the LinearLayout lytAction and the
 * ProgressBar progressIndeterminateCircular. inflate hands the inflated root to bind. bind looks
 * up the five ids in order, builds the object only when all exist, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class DialogVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelDownload;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final ProgressBar progressIndeterminateCircular;

  /**
   * Called only from bind once all five views are found, so no field is ever null.
   */
  private DialogVideoDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelDownload, @NonNull CardView cardView, @NonNull TextView content,
      @NonNull LinearLayout lytAction, @NonNull ProgressBar progressIndeterminateCircular) {
    this.rootView = rootView;
    this.cancelDownload = cancelDownload;
    this.cardView = cardView;
    this.content = content;
    this.lytAction = lytAction;
    this.progressIndeterminateCircular = progressIndeterminateCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_video_download, parent, false);
    if (attachToParent) {
      // parent must not be null here, or the call throws before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDownloadBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // cancel_download is checked first, so a layout missing it and any later view reports
      // cancel_download.
      id = R.id.cancel_download;
      Button cancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownload == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.progress_indeterminate_circular;
      // Last lookup; once it succeeds nothing can fail except the root cast below.
      ProgressBar progressIndeterminateCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressIndeterminateCircular == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new DialogVideoDownloadBinding((RelativeLayout) rootView, cancelDownload, cardView,
          content, lytAction, progressIndeterminateCircular);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
