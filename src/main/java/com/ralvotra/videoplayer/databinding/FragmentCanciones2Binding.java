/*
 * Binds the fragment_canciones2 layout, rooted in a RelativeLayout, to the ImageView homeHeader,
 * the RecyclerView recyclerViewDownloadList and a nested SearchBoxBinding wrapping the
 * searchBoxVideos view. inflate passes the inflated root to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first missing one. The search box view is
 * wrapped with SearchBoxBinding.bind before the object is built, so only that wrapper is stored.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentCanciones2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeHeader;

  @NonNull
  public final RecyclerView recyclerViewDownloadList;

  @NonNull
  public final SearchBoxBinding searchBoxVideos;

  /**
   * Called only from bind after all lookups and the nested bind succeeded.
   */
  private FragmentCanciones2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeHeader, @NonNull RecyclerView recyclerViewDownloadList,
      @NonNull SearchBoxBinding searchBoxVideos) {
    this.rootView = rootView;
    this.homeHeader = homeHeader;
    this.recyclerViewDownloadList = recyclerViewDownloadList;
    this.searchBoxVideos = searchBoxVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanciones2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanciones2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_canciones2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanciones2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.homeHeader;
      ImageView homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewDownloadList;
      RecyclerView recyclerViewDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloadList == null) {
        break missingId;
      }

      id = R.id.searchBoxVideos;
      // Fetched as a plain View because only the SearchBoxBinding built from it is kept.
      View searchBoxVideos = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxVideos == null) {
        break missingId;
      }
      // Any exception from SearchBoxBinding.bind leaves this method directly, so it never reaches
      // the missing-id message below.
      SearchBoxBinding binding_searchBoxVideos = SearchBoxBinding.bind(searchBoxVideos);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentCanciones2Binding((RelativeLayout) rootView, homeHeader,
          recyclerViewDownloadList, binding_searchBoxVideos);
    }
    // Names the first id that was not found, such as com.ralvotra.videoplayer:id/homeHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
