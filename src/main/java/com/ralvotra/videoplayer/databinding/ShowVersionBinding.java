/*
 * Binds show_version, a LinearLayout root containing a CardView, yes and no AppCompatButtons and
 * an ImageView. Both inflate overloads funnel into bind. bind finds the four children in the order
 * delete_dialog, no, thumbnail_app, yes. It returns a binding only when all exist and otherwise
 * throws an exception naming the first missing one.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class ShowVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView deleteDialog;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final ImageView thumbnailApp;

  @NonNull
  public final AppCompatButton yes;

  private ShowVersionBinding(@NonNull LinearLayout rootView, @NonNull CardView deleteDialog,
      @NonNull AppCompatButton no, @NonNull ImageView thumbnailApp, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.deleteDialog = deleteDialog;
    this.no = no;
    this.thumbnailApp = thumbnailApp;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters to the inflation; addView below runs only for
    // attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVersionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_dialog;
      CardView deleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialog == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.thumbnail_app;
      // thumbnail_app is typed here as ImageView. A view of an unrelated type under this ID throws
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView thumbnailApp = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailApp == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Every child is known to be non-null here; the root cast to LinearLayout is the last check
      // that can fail.
      return new ShowVersionBinding((LinearLayout) rootView, deleteDialog, no, thumbnailApp, yes);
    }
    // id still holds the ID of the failed lookup, so the message names, for example, no when only
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
