/*
 * Wraps the views of the fragment_home layout in typed final fields so callers do not look each
 * view up by hand. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root straight to bind. bind looks up seven required children and stops at the first
 * absent one. It runs the private constructor only when all seven are found, so an existing
 * instance has every field set.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canciones2Section;

  @NonNull
  public final ImageView cancionesSection;

  @NonNull
  public final RelativeLayout homeContainer;

  @NonNull
  public final ImageView homeHeader;

  @NonNull
  public final RecyclerView recyclerViewDownloadList;

  @NonNull
  public final RecyclerView recyclerViewHomeSubSections;

  @NonNull
  public final Button suscriptionButton;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView canciones2Section, @NonNull ImageView cancionesSection,
      @NonNull RelativeLayout homeContainer, @NonNull ImageView homeHeader,
      @NonNull RecyclerView recyclerViewDownloadList,
      @NonNull RecyclerView recyclerViewHomeSubSections, @NonNull Button suscriptionButton) {
    this.rootView = rootView;
    this.canciones2Section = canciones2Section;
    this.cancionesSection = cancionesSection;
    this.homeContainer = homeContainer;
    this.homeHeader = homeHeader;
    this.recyclerViewDownloadList = recyclerViewDownloadList;
    this.recyclerViewHomeSubSections = recyclerViewHomeSubSections;
    this.suscriptionButton = suscriptionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params apply and the root comes back detached; the
    // caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the layout root itself rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still holding the id being
    // searched, skipping the return; leaving the block is the only way to reach the error path.
    missingId: {
      id = R.id.canciones2_section;
      ImageView canciones2Section = ViewBindings.findChildViewById(rootView, id);
      if (canciones2Section == null) {
        break missingId;
      }

      id = R.id.canciones_section;
      ImageView cancionesSection = ViewBindings.findChildViewById(rootView, id);
      if (cancionesSection == null) {
        break missingId;
      }

      id = R.id.home_container;
      RelativeLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewHomeSubSections;
      RecyclerView recyclerViewHomeSubSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeSubSections == null) {
        break missingId;
      }

      id = R.id.suscriptionButton;
      Button suscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (suscriptionButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, canciones2Section, cancionesSection,
          homeContainer, homeHeader, recyclerViewDownloadList, recyclerViewHomeSubSections,
          suscriptionButton);
    }
    // Example: if canciones2_section is found but canciones_section is not, id still equals
    // R.id.canciones_section, so that resource name is reported and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
