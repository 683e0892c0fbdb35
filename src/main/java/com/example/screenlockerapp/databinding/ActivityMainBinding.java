/*
 * Binds the main screen layout, whose ConstraintLayout root contains a DrawerLayout, a
 * NavigationView, a toolbar, a RecyclerView, a progress bar, two SwitchCompat toggles, buttons,
 * image views and text views, all published as public final fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves 35 children by id in alphabetical field
 * order and only then calls the private constructor. The first child that cannot be found stops
 * the lookup and is named in a NullPointerException, so any binding that exists has every field
 * filled.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * bind returns and stay tied to the one inflated view tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout bannerLayoutMain;

  @NonNull
  public final Button btn24Hrs;

  @NonNull
  public final Button btnChangeIcon1;

  @NonNull
  public final Button btnChangeIcon2;

  @NonNull
  public final Button btnHideIcon;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Found beneath the root like every other field; getRoot returns the ConstraintLayout, not this
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView fetch;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivChangeTextStyle;

  @NonNull
  public final ImageView ivDisableLock;

  @NonNull
  public final ImageView ivFakeIcon;

  @NonNull
  public final ImageView ivHelp1;

  @NonNull
  public final ImageView ivShowInfo;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final NavigationView navDrawer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchAppLock;

  @NonNull
  public final SwitchCompat switchEnableLock;

  /**
   * This is the appcompat Toolbar, as the import shows, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangeTextStyle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisableLock;

  @NonNull
  public final TextView tvEnableLock;

  @NonNull
  public final TextView tvFakeIcon;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvShowInfo;

  @NonNull
  public final TextView tvThemes;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root and then 35 views positionally. The argument order must match both the field
   * list and the call in bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayoutMain, @NonNull Button btn24Hrs,
      @NonNull Button btnChangeIcon1, @NonNull Button btnChangeIcon2, @NonNull Button btnHideIcon,
      @NonNull Button btnProfile, @NonNull ConstraintLayout constraint1,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView fetch,
      @NonNull ImageView ivChangePassword, @NonNull ImageView ivChangeTextStyle,
      @NonNull ImageView ivDisableLock, @NonNull ImageView ivFakeIcon, @NonNull ImageView ivHelp1,
      @NonNull ImageView ivShowInfo, @NonNull ImageView ivThemes, @NonNull NavigationView navDrawer,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchAppLock, @NonNull SwitchCompat switchEnableLock,
      @NonNull Toolbar toolbar, @NonNull TextView tv2, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChangeTextStyle, @NonNull TextView tvDescription,
      @NonNull TextView tvDisableLock, @NonNull TextView tvEnableLock, @NonNull TextView tvFakeIcon,
      @NonNull TextView tvMain, @NonNull TextView tvShowInfo, @NonNull TextView tvThemes,
      @NonNull View view) {
    // Only stores references; nothing here sets text, visibility, listeners, adapters or other
    // state on the views, which is left to the code holding the binding.
    this.rootView = rootView;
    this.bannerLayoutMain = bannerLayoutMain;
    this.btn24Hrs = btn24Hrs;
    this.btnChangeIcon1 = btnChangeIcon1;
    this.btnChangeIcon2 = btnChangeIcon2;
    this.btnHideIcon = btnHideIcon;
    this.btnProfile = btnProfile;
    this.constraint1 = constraint1;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.drawerLayout = drawerLayout;
    this.fetch = fetch;
    this.ivChangePassword = ivChangePassword;
    this.ivChangeTextStyle = ivChangeTextStyle;
    this.ivDisableLock = ivDisableLock;
    this.ivFakeIcon = ivFakeIcon;
    this.ivHelp1 = ivHelp1;
    this.ivShowInfo = ivShowInfo;
    this.ivThemes = ivThemes;
    this.navDrawer = navDrawer;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.switchAppLock = switchAppLock;
    this.switchEnableLock = switchEnableLock;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeTextStyle = tvChangeTextStyle;
    this.tvDescription = tvDescription;
    this.tvDisableLock = tvDisableLock;
    this.tvEnableLock = tvEnableLock;
    this.tvFakeIcon = tvFakeIcon;
    this.tvMain = tvMain;
    this.tvShowInfo = tvShowInfo;
    this.tvThemes = tvThemes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrowly through a
    // covariant override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id first, so when a break happens id names exactly the view that was
      // missing. For example, if only toolbar is absent, the 23 lookups before it succeed and the
      // error names the toolbar id.
      id = R.id.banner_layout_main;
      LinearLayout bannerLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutMain == null) {
        break missingId;
      }

      id = R.id.btn24Hrs;
      Button btn24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (btn24Hrs == null) {
        break missingId;
      }

      id = R.id.btnChangeIcon1;
      Button btnChangeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeIcon1 == null) {
        break missingId;
      }

      id = R.id.btnChangeIcon2;
      Button btnChangeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeIcon2 == null) {
        break missingId;
      }

      id = R.id.btnHideIcon;
      Button btnHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnHideIcon == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The drawer is searched among the root's descendants like any other view, so it must sit
      // inside the ConstraintLayout root.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fetch;
      TextView fetch = ViewBindings.findChildViewById(rootView, id);
      if (fetch == null) {
        break missingId;
      }

      id = R.id.ivChangePassword;
      ImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivChangeTextStyle;
      ImageView ivChangeTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextStyle == null) {
        break missingId;
      }

      id = R.id.ivDisableLock;
      ImageView ivDisableLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableLock == null) {
        break missingId;
      }

      id = R.id.ivFakeIcon;
      ImageView ivFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeIcon == null) {
        break missingId;
      }

      id = R.id.ivHelp1;
      ImageView ivHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp1 == null) {
        break missingId;
      }

      id = R.id.ivShowInfo;
      ImageView ivShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfo == null) {
        break missingId;
      }

      id = R.id.ivThemes;
      ImageView ivThemes = ViewBindings.findChildViewById(rootView, id);
      if (ivThemes == null) {
        break missingId;
      }

      id = R.id.navDrawer;
      NavigationView navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id here is switch_appLock, with an underscore, while the field is
      // switchAppLock; the lookup uses the id exactly as written.
      id = R.id.switch_appLock;
      SwitchCompat switchAppLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAppLock == null) {
        break missingId;
      }

      id = R.id.switchEnableLock;
      SwitchCompat switchEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is typed as the appcompat Toolbar, so a view with this id of another toolbar
      // class fails with ClassCastException here rather than with the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvChangeTextStyle;
      TextView tvChangeTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTextStyle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisableLock;
      TextView tvDisableLock = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableLock == null) {
        break missingId;
      }

      id = R.id.tvEnableLock;
      TextView tvEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLock == null) {
        break missingId;
      }

      id = R.id.tvFakeIcon;
      TextView tvFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeIcon == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvShowInfo;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup; reaching the return below means all 35 children were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching rootView's field type; a
      // different root class throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerLayoutMain, btn24Hrs,
          btnChangeIcon1, btnChangeIcon2, btnHideIcon, btnProfile, constraint1, constraintLayout,
          constraintLayout2, drawerLayout, fetch, ivChangePassword, ivChangeTextStyle,
          ivDisableLock, ivFakeIcon, ivHelp1, ivShowInfo, ivThemes, navDrawer, progressbar,
          recyclerView, switchAppLock, switchEnableLock, toolbar, tv2, tvChangePassword,
          tvChangeTextStyle, tvDescription, tvDisableLock, tvEnableLock, tvFakeIcon, tvMain,
          tvShowInfo, tvThemes, view);
    }
    // Reached only by a break from the block above; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
