/*
 * Binds the views of the dialog_parental_control layout, whose root is a LinearLayout, to typed
 * final fields so callers can use them without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up all seventeen required child views by id in
 * a fixed order and builds the object only when every one is present. The first id not found ends
 * the lookups and becomes a NullPointerException carrying that id's resource name. The fields
 * expose a card, a close image, three text fields, ten digit buttons, an erase button and an
 * answer text; nothing here sets listeners or text.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class DialogParentalControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeParental;

  @NonNull
  public final EditText editTextParental1;

  @NonNull
  public final EditText editTextParental2;

  @NonNull
  public final EditText editTextParental3;

  @NonNull
  public final ImageButton eraseParentalButton;

  @NonNull
  public final ImageButton parentalButton0;

  @NonNull
  public final ImageButton parentalButton1;

  @NonNull
  public final ImageButton parentalButton2;

  @NonNull
  public final ImageButton parentalButton3;

  @NonNull
  public final ImageButton parentalButton4;

  @NonNull
  public final ImageButton parentalButton5;

  @NonNull
  public final ImageButton parentalButton6;

  @NonNull
  public final ImageButton parentalButton7;

  @NonNull
  public final ImageButton parentalButton8;

  @NonNull
  public final ImageButton parentalButton9;

  @NonNull
  public final TextView parentalTextAnswer;

  private DialogParentalControlBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView closeParental, @NonNull EditText editTextParental1,
      @NonNull EditText editTextParental2, @NonNull EditText editTextParental3,
      @NonNull ImageButton eraseParentalButton, @NonNull ImageButton parentalButton0,
      @NonNull ImageButton parentalButton1, @NonNull ImageButton parentalButton2,
      @NonNull ImageButton parentalButton3, @NonNull ImageButton parentalButton4,
      @NonNull ImageButton parentalButton5, @NonNull ImageButton parentalButton6,
      @NonNull ImageButton parentalButton7, @NonNull ImageButton parentalButton8,
      @NonNull ImageButton parentalButton9, @NonNull TextView parentalTextAnswer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeParental = closeParental;
    this.editTextParental1 = editTextParental1;
    this.editTextParental2 = editTextParental2;
    this.editTextParental3 = editTextParental3;
    this.eraseParentalButton = eraseParentalButton;
    this.parentalButton0 = parentalButton0;
    this.parentalButton1 = parentalButton1;
    this.parentalButton2 = parentalButton2;
    this.parentalButton3 = parentalButton3;
    this.parentalButton4 = parentalButton4;
    this.parentalButton5 = parentalButton5;
    this.parentalButton6 = parentalButton6;
    this.parentalButton7 = parentalButton7;
    this.parentalButton8 = parentalButton8;
    this.parentalButton9 = parentalButton9;
    this.parentalTextAnswer = parentalTextAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind; it cannot be null because bind constructs the
    // object only after casting that view to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it and still return the inflated root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_parental_control, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a LinearLayout holding all seventeen
   * ids among its descendants. Each typed local takes its type from the assignment, so a view with
   * the right id but an unfitting class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static DialogParentalControlBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every break jumps to the throw after this block; the only way to finish normally is the
    // return that ends the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first,
      // card_view here, is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_parental;
      ImageView closeParental = ViewBindings.findChildViewById(rootView, id);
      if (closeParental == null) {
        break missingId;
      }

      id = R.id.edit_text_parental1;
      EditText editTextParental1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextParental1 == null) {
        break missingId;
      }

      id = R.id.edit_text_parental2;
      EditText editTextParental2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextParental2 == null) {
        break missingId;
      }

      id = R.id.edit_text_parental3;
      EditText editTextParental3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextParental3 == null) {
        break missingId;
      }

      id = R.id.erase_parental_button;
      ImageButton eraseParentalButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseParentalButton == null) {
        break missingId;
      }

      // The digit buttons are checked from 0 up to 9; a layout lacking both parental_button_4 and
      // parental_button_7 fails with parental_button_4.
      id = R.id.parental_button_0;
      ImageButton parentalButton0 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton0 == null) {
        break missingId;
      }

      id = R.id.parental_button_1;
      ImageButton parentalButton1 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton1 == null) {
        break missingId;
      }

      id = R.id.parental_button_2;
      ImageButton parentalButton2 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton2 == null) {
        break missingId;
      }

      id = R.id.parental_button_3;
      ImageButton parentalButton3 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton3 == null) {
        break missingId;
      }

      id = R.id.parental_button_4;
      ImageButton parentalButton4 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton4 == null) {
        break missingId;
      }

      id = R.id.parental_button_5;
      ImageButton parentalButton5 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton5 == null) {
        break missingId;
      }

      id = R.id.parental_button_6;
      ImageButton parentalButton6 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton6 == null) {
        break missingId;
      }

      id = R.id.parental_button_7;
      ImageButton parentalButton7 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton7 == null) {
        break missingId;
      }

      id = R.id.parental_button_8;
      ImageButton parentalButton8 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton8 == null) {
        break missingId;
      }

      id = R.id.parental_button_9;
      ImageButton parentalButton9 = ViewBindings.findChildViewById(rootView, id);
      if (parentalButton9 == null) {
        break missingId;
      }

      id = R.id.parental_text_answer;
      TextView parentalTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (parentalTextAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DialogParentalControlBinding((LinearLayout) rootView, cardView, closeParental,
          editTextParental1, editTextParental2, editTextParental3, eraseParentalButton,
          parentalButton0, parentalButton1, parentalButton2, parentalButton3, parentalButton4,
          parentalButton5, parentalButton6, parentalButton7, parentalButton8, parentalButton9,
          parentalTextAnswer);
    }
    // getResourceName gives the full name, such as com.ralvotra.videoplayer:id/card_view, so the
    // message points at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
