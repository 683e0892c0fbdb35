/*
 * Binds the fake-icons layout: a banner LinearLayout, eight image views ivFake1 to ivFake8, an
 * ivMenu image view, a nested ConstraintLayout and a text view, all exposed as public final
 * fields. Either inflate overload inflates the layout and delegates to bind. bind resolves every
 * child by id in alphabetical field order and builds the binding only when each one is found. A
 * missing child ends the lookup at once and raises a NullPointerException that names its resource
 * id.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

/**
 * Because the constructor is private and only bind calls it, no field of an instance can hold
 * null.
 */
public final class ActivityFakeIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayoutFake;

  @NonNull
  public final ImageView ivFake1;

  @NonNull
  public final ImageView ivFake2;

  @NonNull
  public final ImageView ivFake3;

  @NonNull
  public final ImageView ivFake4;

  @NonNull
  public final ImageView ivFake5;

  @NonNull
  public final ImageView ivFake6;

  @NonNull
  public final ImageView ivFake7;

  @NonNull
  public final ImageView ivFake8;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Typed as ConstraintLayout and looked up by id among the root's descendants, so it is a view
   * separate from rootView, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLinear;

  @NonNull
  public final TextView tvFakeIcons;

  private ActivityFakeIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayoutFake, @NonNull ImageView ivFake1,
      @NonNull ImageView ivFake2, @NonNull ImageView ivFake3, @NonNull ImageView ivFake4,
      @NonNull ImageView ivFake5, @NonNull ImageView ivFake6, @NonNull ImageView ivFake7,
      @NonNull ImageView ivFake8, @NonNull ImageView ivMenu, @NonNull ConstraintLayout parentLinear,
      @NonNull TextView tvFakeIcons) {
    this.rootView = rootView;
    this.bannerLayoutFake = bannerLayoutFake;
    this.ivFake1 = ivFake1;
    this.ivFake2 = ivFake2;
    this.ivFake3 = ivFake3;
    this.ivFake4 = ivFake4;
    this.ivFake5 = ivFake5;
    this.ivFake6 = ivFake6;
    this.ivFake7 = ivFake7;
    this.ivFake8 = ivFake8;
    this.ivMenu = ivMenu;
    this.parentLinear = parentLinear;
    this.tvFakeIcons = tvFakeIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fake_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeIconsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_layout_fake;
      // A view carrying this id but of a different class fails with ClassCastException at this
      // assignment instead of reaching the missing-view error.
      LinearLayout bannerLayoutFake = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutFake == null) {
        break missingId;
      }

      // The eight fake icon views are checked in numeric order, so if ivFake3 and ivFake6 are both
      // absent the message names the ivFake3 id.
      id = R.id.ivFake1;
      ImageView ivFake1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake1 == null) {
        break missingId;
      }

      id = R.id.ivFake2;
      ImageView ivFake2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake2 == null) {
        break missingId;
      }

      id = R.id.ivFake3;
      ImageView ivFake3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake3 == null) {
        break missingId;
      }

      id = R.id.ivFake4;
      ImageView ivFake4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake4 == null) {
        break missingId;
      }

      id = R.id.ivFake5;
      ImageView ivFake5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake5 == null) {
        break missingId;
      }

      id = R.id.ivFake6;
      ImageView ivFake6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake6 == null) {
        break missingId;
      }

      id = R.id.ivFake7;
      ImageView ivFake7 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake7 == null) {
        break missingId;
      }

      id = R.id.ivFake8;
      ImageView ivFake8 = ViewBindings.findChildViewById(rootView, id);
      if (ivFake8 == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.parentLinear;
      ConstraintLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.tvFakeIcons;
      TextView tvFakeIcons = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeIcons == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; the 13 constructor arguments must
      // stay in the same order as the fields they fill, since most share the ImageView type and a
      // swap would still compile.
      return new ActivityFakeIconsBinding((ConstraintLayout) rootView, bannerLayoutFake, ivFake1,
          ivFake2, ivFake3, ivFake4, ivFake5, ivFake6, ivFake7, ivFake8, ivMenu, parentLinear,
          tvFakeIcons);
    }
    // Runs only after a break, with id still holding the view that was not found; getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
