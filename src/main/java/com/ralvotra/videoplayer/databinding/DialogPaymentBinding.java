/*
 * Binds the views of the dialog_payment layout, whose root is a RelativeLayout, to typed fields:
 * two AppCompatButtons, the LinearLayout pnlbuttons and the RecyclerView productList. inflate
 * inflates the layout and passes the root to bind. bind looks up the four ids in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final AppCompatButton cancelBuyButton;

  @NonNull
  public final LinearLayout pnlbuttons;

  @NonNull
  public final RecyclerView productList;

  /**
   * Reached only from bind after all four lookups succeeded.
   */
  private DialogPaymentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton buyButton,
      @NonNull AppCompatButton cancelBuyButton, @NonNull LinearLayout pnlbuttons,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cancelBuyButton = cancelBuyButton;
    this.pnlbuttons = pnlbuttons;
    this.productList = productList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the inflated root,
    // not the parent, is returned.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters for the error: if both buy_button and product_list are absent, the message
      // names buy_button.
      id = R.id.buy_button;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cancel_buy_button;
      AppCompatButton cancelBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBuyButton == null) {
        break missingId;
      }

      id = R.id.pnlbuttons;
      LinearLayout pnlbuttons = ViewBindings.findChildViewById(rootView, id);
      if (pnlbuttons == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogPaymentBinding((RelativeLayout) rootView, buyButton, cancelBuyButton,
          pnlbuttons, productList);
    }
    // Turns the failing id into its full resource name, such as
    // com.ralvotra.videoplayer:id/buy_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
