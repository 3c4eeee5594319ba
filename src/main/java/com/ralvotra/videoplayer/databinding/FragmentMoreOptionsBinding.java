/*
 * Binds fragment_more_options: five buttons, two LinearLayout panels, a nested RelativeLayout and
 * the root RelativeLayout. The root is exposed both as the private rootView and as the public
 * field principal. inflate builds the tree and passes it to bind. bind looks up the children in a
 * fixed order and stops at the first absent one, so the private constructor runs only when all are
 * present.
 */
package com.ralvotra.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvotra.videoplayer.R;

public final class FragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnInstagram;

  @NonNull
  public final Button btnTik;

  @NonNull
  public final Button btnWeb;

  @NonNull
  public final Button btnYoutube;

  @NonNull
  public final LinearLayout pnlmail;

  @NonNull
  public final LinearLayout pnlwhatsapp;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout principal;

  @NonNull
  public final RelativeLayout relativeSecond;

  private FragmentMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFacebook, @NonNull Button btnInstagram, @NonNull Button btnTik,
      @NonNull Button btnWeb, @NonNull Button btnYoutube, @NonNull LinearLayout pnlmail,
      @NonNull LinearLayout pnlwhatsapp, @NonNull RelativeLayout principal,
      @NonNull RelativeLayout relativeSecond) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnTik = btnTik;
    this.btnWeb = btnWeb;
    this.btnYoutube = btnYoutube;
    this.pnlmail = pnlmail;
    this.pnlwhatsapp = pnlwhatsapp;
    this.principal = principal;
    this.relativeSecond = relativeSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks here with id left on the id that failed. For example, a missing
    // btn_web ends the search after btn_facebook, btn_instagram and btn_tik were found, and the
    // error names btn_web.
    missingId: {
      id = R.id.btn_facebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      Button btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_tik;
      Button btnTik = ViewBindings.findChildViewById(rootView, id);
      if (btnTik == null) {
        break missingId;
      }

      id = R.id.btn_web;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      Button btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.pnlmail;
      LinearLayout pnlmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlmail == null) {
        break missingId;
      }

      id = R.id.pnlwhatsapp;
      LinearLayout pnlwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (pnlwhatsapp == null) {
        break missingId;
      }

      // principal is the root itself, so it is cast rather than searched for; since id is not
      // reassigned here, an error from the following lookup still names the right id.
      RelativeLayout principal = (RelativeLayout) rootView;

      id = R.id.relative_second;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      return new FragmentMoreOptionsBinding((RelativeLayout) rootView, btnFacebook, btnInstagram,
          btnTik, btnWeb, btnYoutube, pnlmail, pnlwhatsapp, principal, relativeSecond);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
