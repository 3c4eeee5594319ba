/*
 * Binds fragment_more_apps_new, a layout with no child views bound, so the binding holds only its
 * FrameLayout root. bind just checks the root for null and casts it.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvotra.videoplayer.R;

public final class FragmentMoreAppsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMoreAppsNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAppsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAppsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_apps_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreAppsNewBinding bind(@NonNull View rootView) {
    // Explicit null check because there are no child lookups here that would otherwise fail; the
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentMoreAppsNewBinding((FrameLayout) rootView);
  }
}
