/*
 * Binds item_videosong_playlist_button, a CardView root with app name, author and title text, a
 * RelativeLayout container and a rounded thumbnail. inflate loads the layout and hands the root to
 * bind. bind finds the five children in a fixed order and throws an exception naming the first one
 * that is absent. The root is reachable only through getRoot.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvotra.videoplayer.R;

public final class ItemVideosongPlaylistButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView author;

  @NonNull
  public final RelativeLayout itemPlaylist;

  @NonNull
  public final RoundedImageView thumbnailPlaylist;

  @NonNull
  public final TextView titleSong;

  private ItemVideosongPlaylistButtonBinding(@NonNull CardView rootView, @NonNull TextView appName,
      @NonNull TextView author, @NonNull RelativeLayout itemPlaylist,
      @NonNull RoundedImageView thumbnailPlaylist, @NonNull TextView titleSong) {
    this.rootView = rootView;
    this.appName = appName;
    this.author = author;
    this.itemPlaylist = itemPlaylist;
    this.thumbnailPlaylist = thumbnailPlaylist;
    this.titleSong = titleSong;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosongPlaylistButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosongPlaylistButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout parameters unless attachToParent
    // asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_videosong_playlist_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosongPlaylistButtonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order app_name, author, item_playlist, thumbnail_playlist,
      // title_song, so when both app_name and title_song are missing the exception names app_name.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.item_playlist;
      RelativeLayout itemPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaylist == null) {
        break missingId;
      }

      id = R.id.thumbnail_playlist;
      RoundedImageView thumbnailPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPlaylist == null) {
        break missingId;
      }

      id = R.id.title_song;
      TextView titleSong = ViewBindings.findChildViewById(rootView, id);
      if (titleSong == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five children are found, so a root of
      // another type that holds all of them throws ClassCastException at this point.
      return new ItemVideosongPlaylistButtonBinding((CardView) rootView, appName, author,
          itemPlaylist, thumbnailPlaylist, titleSong);
    }
    // Reached only through a break, with id set to the first ID whose lookup returned null; that
    // ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
