/*
 * Wraps the item_product layout, whose root is a single TextView that serves as both rootView and
 * productName, so bind performs no child lookups.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvotra.videoplayer.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView productName;

  private ItemProductBinding(@NonNull TextView rootView, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the casts below would build a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView productName = (TextView) rootView;

    return new ItemProductBinding((TextView) rootView, productName);
  }
}
