/*
 * Binds fragment_playlist: three LinearLayouts used as controls and a RecyclerView under a
 * RelativeLayout root. Both inflate overloads lead to bind, which checks the four children in
 * order. It constructs the binding only when every child is found, so no public field is null.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final LinearLayout pnlbuttons;

  @NonNull
  public final LinearLayout randomButton;

  @NonNull
  public final RecyclerView recyclerViewPlayList;

  private FragmentPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playButton, @NonNull LinearLayout pnlbuttons,
      @NonNull LinearLayout randomButton, @NonNull RecyclerView recyclerViewPlayList) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.pnlbuttons = pnlbuttons;
    this.randomButton = randomButton;
    this.recyclerViewPlayList = recyclerViewPlayList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params apply and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; when attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves id on the child that was not found; for instance, a missing random_button
    // leaves recyclerViewPlayList unchecked and the message names random_button.
    missingId: {
      id = R.id.play_button;
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.pnlbuttons;
      LinearLayout pnlbuttons = ViewBindings.findChildViewById(rootView, id);
      if (pnlbuttons == null) {
        break missingId;
      }

      id = R.id.random_button;
      LinearLayout randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayList;
      RecyclerView recyclerViewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentPlaylistBinding((RelativeLayout) rootView, playButton, pnlbuttons,
          randomButton, recyclerViewPlayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
