/*
 * Binds the item_videosong_home_button layout, a CardView root holding author and title text,
 * three image buttons, a container, a button panel and two rounded thumbnails. Both inflate
 * overloads end in bind. bind looks up the children by ID in a fixed order inside a labeled block.
 * The first lookup that returns null breaks out, and the shared id variable then names the missing
 * view in the thrown exception. A binding is built only when all nine lookups succeed, and
 * cardItemHome and rootView then refer to the same CardView.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvotra.videoplayer.R;

public final class ItemVideosongHomeButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView author;

  /**
   * Holds the same CardView as rootView: bind takes it from the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cardItemHome;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton downloadButtonActive;

  @NonNull
  public final LinearLayout itemVideoSong;

  @NonNull
  public final RelativeLayout pnlbuttons;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final RoundedImageView thumbnailGris;

  @NonNull
  public final TextView titleSong;

  private ItemVideosongHomeButtonBinding(@NonNull CardView rootView, @NonNull TextView author,
      @NonNull CardView cardItemHome, @NonNull ImageButton deleteButton,
      @NonNull ImageButton downloadButton, @NonNull ImageButton downloadButtonActive,
      @NonNull LinearLayout itemVideoSong, @NonNull RelativeLayout pnlbuttons,
      @NonNull RoundedImageView thumbnail, @NonNull RoundedImageView thumbnailGris,
      @NonNull TextView titleSong) {
    this.rootView = rootView;
    this.author = author;
    this.cardItemHome = cardItemHome;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.downloadButtonActive = downloadButtonActive;
    this.itemVideoSong = itemVideoSong;
    this.pnlbuttons = pnlbuttons;
    this.thumbnail = thumbnail;
    this.thumbnailGris = thumbnailGris;
    this.titleSong = titleSong;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosongHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosongHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachToParent true calls
    // addView on it, so it must not be null in that case.
    View root = inflater.inflate(R.layout.item_videosong_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosongHomeButtonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below with id
    // still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup rather than after it. For example, if delete_button is
      // absent, id equals R.id.delete_button when the break happens, and the author found earlier
      // is discarded.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // This cast comes after the author check, so a missing author is reported before a root of
      // the wrong type would throw ClassCastException.
      CardView cardItemHome = (CardView) rootView;

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_button_active;
      ImageButton downloadButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonActive == null) {
        break missingId;
      }

      id = R.id.item_video_song;
      LinearLayout itemVideoSong = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoSong == null) {
        break missingId;
      }

      id = R.id.pnlbuttons;
      RelativeLayout pnlbuttons = ViewBindings.findChildViewById(rootView, id);
      if (pnlbuttons == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_gris;
      RoundedImageView thumbnailGris = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGris == null) {
        break missingId;
      }

      id = R.id.title_song;
      TextView titleSong = ViewBindings.findChildViewById(rootView, id);
      if (titleSong == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // private rootView field.
      return new ItemVideosongHomeButtonBinding((CardView) rootView, author, cardItemHome,
          deleteButton, downloadButton, downloadButtonActive, itemVideoSong, pnlbuttons, thumbnail,
          thumbnailGris, titleSong);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // error names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
