/*
 * Turns the login screen's inflated layout into one object of typed views. inflate inflates the
 * layout without a parent and looks up thirteen required children by id in a fixed order. It then
 * either builds the binding, with the inflated root itself as the CoordinatorLayout, or throws
 * naming the first id it could not find. Every field is final and set once in the constructor, so
 * callers reach each view with no further lookups.
 */
package com.albevo.music.modules.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.login.R$id;
import com.albevo.music.modules.login.R$layout;

/**
 * Binds music_login_activity_login: a CoordinatorLayout whose sheet (parent) holds a view switcher
 * with the login page and the sign-up page. The one-letter fields follow the ids in name order:
 * b agree, c bottomLayout, d bottomTip, e close, f loginGoogle, g loginPhoneOrEmail, h parent,
 * i signupAgree, j signupBottomLayout, k signupBottomTip, l signupLoginGoogle, m signupPhoneOrEmail,
 * n viewSwitcher. Every field is a child that must exist in the layout.
 */
public final class MusicLoginActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child found by id; getRoot returns this same view.
   */
  @NonNull
  public final CoordinatorLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final ViewAnimator n;

  /**
   * Only assigns the views it is given and checks nothing. Code that calls it directly instead of
   * inflate must pass the matching views in the documented order.
   */
  public MusicLoginActivityLoginBinding(@NonNull CoordinatorLayout a, @NonNull TextView b,
      @NonNull View c, @NonNull TextView d, @NonNull View e, @NonNull View f, @NonNull View g,
      @NonNull View h, @NonNull TextView i, @NonNull View j, @NonNull TextView k, @NonNull View l,
      @NonNull View m, @NonNull ViewAnimator n) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return a;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is neither attached to
   * anything nor given layout params by a parent. A missing child ends in a NullPointerException,
   * not a null binding.
   */
  @NonNull
  public static MusicLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R$layout.music_login_activity_login, null, false);
    // Declared outside the labelled block so its last value can still be read after a break.
    int id;
    // Each lookup sets id before searching, so a break names the first view that is missing.
    missingId: {
      id = R$id.agree;
      // findChildViewById is generic, so a view of another type under this id would fail with a
      // ClassCastException here, not with the missing-view message below.
      TextView b = ViewBindings.findChildViewById(view, id);
      if (b == null) {
        break missingId;
      }
      id = R$id.bottomLayout;
      View c = ViewBindings.findChildViewById(view, id);
      if (c == null) {
        break missingId;
      }
      id = R$id.bottomTip;
      TextView d = ViewBindings.findChildViewById(view, id);
      if (d == null) {
        break missingId;
      }
      id = R$id.close;
      View e = ViewBindings.findChildViewById(view, id);
      if (e == null) {
        break missingId;
      }
      id = R$id.loginGoogle;
      View f = ViewBindings.findChildViewById(view, id);
      if (f == null) {
        break missingId;
      }
      id = R$id.loginPhoneOrEmail;
      View g = ViewBindings.findChildViewById(view, id);
      if (g == null) {
        break missingId;
      }
      id = R$id.parent;
      View h = ViewBindings.findChildViewById(view, id);
      if (h == null) {
        break missingId;
      }
      id = R$id.signupAgree;
      TextView i = ViewBindings.findChildViewById(view, id);
      if (i == null) {
        break missingId;
      }
      id = R$id.signupBottomLayout;
      View j = ViewBindings.findChildViewById(view, id);
      if (j == null) {
        break missingId;
      }
      id = R$id.signupBottomTip;
      TextView k = ViewBindings.findChildViewById(view, id);
      if (k == null) {
        break missingId;
      }
      id = R$id.signupLoginGoogle;
      View l = ViewBindings.findChildViewById(view, id);
      if (l == null) {
        break missingId;
      }
      id = R$id.signupPhoneOrEmail;
      View m = ViewBindings.findChildViewById(view, id);
      if (m == null) {
        break missingId;
      }
      id = R$id.viewSwitcher;
      ViewAnimator n = ViewBindings.findChildViewById(view, id);
      if (n == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout; if the layout's root element changes, this cast
      // throws.
      return new MusicLoginActivityLoginBinding((CoordinatorLayout) view, b, c, d, e, f, g, h, i,
          j, k, l, m, n);
    }
    // getResourceName gives the package:id/name form, so the message reads like "Missing required
    // view with ID: <package>:id/close".
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
