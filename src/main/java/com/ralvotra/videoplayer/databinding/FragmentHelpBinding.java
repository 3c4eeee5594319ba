/*
 * Binds the fragment_help layout, rooted in a RelativeLayout, to five Buttons, the LinearLayouts
 * pnlmail and pnlwhatsapp, and two RelativeLayouts. inflate passes the inflated root to bind,
 * which looks up eight ids in order and throws a NullPointerException naming the first one
 * missing. principal is not looked up at all: it is the root view itself, so principal and getRoot
 * return the same object.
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

public final class FragmentHelpBinding implements ViewBinding {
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
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout principal;

  @NonNull
  public final RelativeLayout relativeSecond;

  /**
   * Called only from bind, with rootView and principal set to the same view.
   */
  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFacebook,
      @NonNull Button btnInstagram, @NonNull Button btnTik, @NonNull Button btnWeb,
      @NonNull Button btnYoutube, @NonNull LinearLayout pnlmail,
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
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The five buttons are checked first, so if btn_web and pnlmail are both absent the message
      // names btn_web.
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

      // Taken straight from the root with no null check, and id is left unchanged, so this step
      // never triggers the missing-id error; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout principal = (RelativeLayout) rootView;

      // Checked after principal, so a missing relative_second fails even though the root cast
      // already succeeded.
      id = R.id.relative_second;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      return new FragmentHelpBinding((RelativeLayout) rootView, btnFacebook, btnInstagram, btnTik,
          btnWeb, btnYoutube, pnlmail, pnlwhatsapp, principal, relativeSecond);
    }
    // Names the first id that was not found, such as com.ralvotra.videoplayer:id/btn_facebook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
