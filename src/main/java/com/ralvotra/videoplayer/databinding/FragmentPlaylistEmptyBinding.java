/*
 * Binds fragment_playlist_empty: two TextViews, an ImageView and a LinearLayout inside a
 * RelativeLayout root. inflate feeds bind, which requires all four children and throws naming the
 * first one it cannot find.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentPlaylistEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brief;

  /**
   * A child container found by id beneath the root, a different view from rootView.
   */
  @NonNull
  public final LinearLayout fragmentPlaylistEmpty;

  @NonNull
  public final ImageView thumbnailApp;

  @NonNull
  public final TextView title;

  private FragmentPlaylistEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView brief,
      @NonNull LinearLayout fragmentPlaylistEmpty, @NonNull ImageView thumbnailApp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.brief = brief;
    this.fragmentPlaylistEmpty = fragmentPlaylistEmpty;
    this.thumbnailApp = thumbnailApp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playlist_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in the order brief, fragment_playlist_empty, thumbnail_app, title; if both
    // thumbnail_app and title were absent, only thumbnail_app would be reported because the first
    // break ends the search.
    missingId: {
      id = R.id.brief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.fragment_playlist_empty;
      LinearLayout fragmentPlaylistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaylistEmpty == null) {
        break missingId;
      }

      id = R.id.thumbnail_app;
      ImageView thumbnailApp = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPlaylistEmptyBinding((RelativeLayout) rootView, brief, fragmentPlaylistEmpty,
          thumbnailApp, title);
    }
    // The numeric id becomes its resource name in the message; the failure is signalled as a
    // NullPointerException, not a view-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
