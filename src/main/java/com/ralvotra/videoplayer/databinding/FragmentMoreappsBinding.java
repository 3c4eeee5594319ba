/*
 * Binds fragment_moreapps: a RecyclerView and an included search box under a RelativeLayout root.
 * bind finds both children, then binds the search box's own views through SearchBoxBinding and
 * keeps that nested binding as the searchBoxApps field.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentMoreappsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMoreAppList;

  /**
   * A binding of the included layout rather than a single view; its own fields reach the search
   * box's children.
   */
  @NonNull
  public final SearchBoxBinding searchBoxApps;

  private FragmentMoreappsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewMoreAppList, @NonNull SearchBoxBinding searchBoxApps) {
    this.rootView = rootView;
    this.recyclerViewMoreAppList = recyclerViewMoreAppList;
    this.searchBoxApps = searchBoxApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreappsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moreapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreappsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewMoreAppList;
      RecyclerView recyclerViewMoreAppList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreAppList == null) {
        break missingId;
      }

      id = R.id.searchBoxApps;
      // Looked up as a plain View because only its presence is checked here; its type and children
      // are handled by SearchBoxBinding.bind.
      View searchBoxApps = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxApps == null) {
        break missingId;
      }
      // Runs only after both lookups passed; any exception thrown by SearchBoxBinding.bind
      // propagates from this method instead of reaching the missing-id message below.
      SearchBoxBinding binding_searchBoxApps = SearchBoxBinding.bind(searchBoxApps);

      return new FragmentMoreappsBinding((RelativeLayout) rootView, recyclerViewMoreAppList,
          binding_searchBoxApps);
    }
    // Example: with recyclerViewMoreAppList present but searchBoxApps absent, id equals
    // R.id.searchBoxApps and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
