/*
 * Gives typed, final references to the views of the activity_settings layout, so callers do not
 * look each one up by id. A caller gets an instance from one of the two inflate methods, which
 * build the view tree from R.layout.activity_settings and hand its root to bind, or calls bind
 * directly on a tree it already has. bind looks up every required id in a fixed sequence. It stops
 * at the first id that is absent and throws a NullPointerException naming it; otherwise it passes
 * all the found views to the private constructor, which stores them in public final fields. An
 * instance holds no other state, and getRoot returns the root view that bind received, cast to
 * ConstraintLayout.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

/**
 * Implements ViewBinding, so code that works with any binding can reach the root through getRoot.
 * Instances come only from bind, because the constructor is private, and each one stays tied to
 * the one view tree it was bound to.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout. It is the same object that getRoot
   * returns and is not itself one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view whose id has the same name, found under the root by
   * bind. bind throws before construction if any lookup fails, so all of these fields are non-null
   * once an instance exists, which matches the NonNull annotations.
   */
  @NonNull
  public final TextView advance;

  /**
   * constraint1 to constraint4 are typed ConstraintLayout, so the layout must declare those ids on
   * ConstraintLayout elements; any other view type with the same id fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraint3;

  @NonNull
  public final ConstraintLayout constraint4;

  @NonNull
  public final TextView general;

  /**
   * The ImageView fields share the iv prefix. Like every field here, they are declared in the
   * sorted order of their names, and bind looks them up in that same order.
   */
  @NonNull
  public final ImageView iv24Hours;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivFingerLock;

  @NonNull
  public final ImageView ivHidePattern;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLockNewApp;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPasswordType;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivReLockSettings;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivUninstall;

  @NonNull
  public final ImageView ivVibration;

  /**
   * languageSpinner, reLockspinner, spinnerChangePassword and spinnerPasswordType are the Spinner
   * fields. This class sets no adapter or listener on them, so the code that holds the binding has
   * to do that.
   */
  @NonNull
  public final Spinner languageSpinner;

  /**
   * The linearLayout fields sort by name as strings, so linearLayout10 to linearLayout13 come
   * before linearLayout2. The constructor parameters and the lookups in bind keep this same order.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView other;

  /**
   * parentLinear is a ConstraintLayout, not a LinearLayout, so layout params for its children must
   * be ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout parentLinear;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final Spinner reLockspinner;

  /**
   * scrollView is a ScrollView, and bind casts the root to ConstraintLayout, so this field is
   * always a view inside rootView and never the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerChangePassword;

  @NonNull
  public final Spinner spinnerPasswordType;

  /**
   * The SwitchCompat fields come from the AppCompat library. Nothing here reads or sets their
   * checked state, so they show whatever state the layout gives them until other code changes it.
   */
  @NonNull
  public final SwitchCompat switch24Hour;

  @NonNull
  public final SwitchCompat switchFinger;

  @NonNull
  public final SwitchCompat switchHide;

  @NonNull
  public final SwitchCompat switchLockNew;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchUninstall;

  @NonNull
  public final SwitchCompat switchVibration;

  /**
   * textView4 is bound like any other TextView, and the id textView4 must exist in the layout for
   * bind to succeed, exactly as for the other ids.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tv24Hours;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvFingerPrint;

  @NonNull
  public final TextView tvHidePattern;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLockNewApp;

  @NonNull
  public final TextView tvPasswordType;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvReLockSettings;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvUninstall;

  @NonNull
  public final TextView tvVibration;

  /**
   * Only stores its arguments and does no checks, because bind has already rejected any null
   * lookup. The parameters are positional and many share a type, so the argument list in bind must
   * follow this exact order. Swapping two TextView arguments would still compile but would
   * silently bind the wrong views.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advance,
      @NonNull ConstraintLayout constraint1, @NonNull ConstraintLayout constraint2,
      @NonNull ConstraintLayout constraint3, @NonNull ConstraintLayout constraint4,
      @NonNull TextView general, @NonNull ImageView iv24Hours, @NonNull ImageView ivChangePassword,
      @NonNull ImageView ivFingerLock, @NonNull ImageView ivHidePattern,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivLockNewApp, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPasswordType, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivRateUs, @NonNull ImageView ivReLockSettings, @NonNull ImageView ivShare,
      @NonNull ImageView ivSound, @NonNull ImageView ivUninstall, @NonNull ImageView ivVibration,
      @NonNull Spinner languageSpinner, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull TextView other, @NonNull ConstraintLayout parentLinear,
      @NonNull LinearLayout privacyLayout, @NonNull Spinner reLockspinner,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerChangePassword,
      @NonNull Spinner spinnerPasswordType, @NonNull SwitchCompat switch24Hour,
      @NonNull SwitchCompat switchFinger, @NonNull SwitchCompat switchHide,
      @NonNull SwitchCompat switchLockNew, @NonNull SwitchCompat switchSound,
      @NonNull SwitchCompat switchUninstall, @NonNull SwitchCompat switchVibration,
      @NonNull TextView textView4, @NonNull TextView tv24Hours, @NonNull TextView tvChangePassword,
      @NonNull TextView tvFingerPrint, @NonNull TextView tvHidePattern,
      @NonNull TextView tvLanguage, @NonNull TextView tvLockNewApp,
      @NonNull TextView tvPasswordType, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRateUs, @NonNull TextView tvReLockSettings, @NonNull TextView tvSettings,
      @NonNull TextView tvShare, @NonNull TextView tvSound, @NonNull TextView tvUninstall,
      @NonNull TextView tvVibration) {
    // rootView is the one value that is not looked up by id. Every later assignment copies a
    // looked-up child into the field of the same name.
    this.rootView = rootView;
    this.advance = advance;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraint3 = constraint3;
    this.constraint4 = constraint4;
    this.general = general;
    this.iv24Hours = iv24Hours;
    this.ivChangePassword = ivChangePassword;
    this.ivFingerLock = ivFingerLock;
    this.ivHidePattern = ivHidePattern;
    this.ivLanguage = ivLanguage;
    this.ivLockNewApp = ivLockNewApp;
    this.ivMenu = ivMenu;
    this.ivPasswordType = ivPasswordType;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivReLockSettings = ivReLockSettings;
    this.ivShare = ivShare;
    this.ivSound = ivSound;
    this.ivUninstall = ivUninstall;
    this.ivVibration = ivVibration;
    this.languageSpinner = languageSpinner;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.other = other;
    this.parentLinear = parentLinear;
    this.privacyLayout = privacyLayout;
    this.reLockspinner = reLockspinner;
    this.scrollView = scrollView;
    this.spinnerChangePassword = spinnerChangePassword;
    this.spinnerPasswordType = spinnerPasswordType;
    this.switch24Hour = switch24Hour;
    this.switchFinger = switchFinger;
    this.switchHide = switchHide;
    this.switchLockNew = switchLockNew;
    this.switchSound = switchSound;
    this.switchUninstall = switchUninstall;
    this.switchVibration = switchVibration;
    this.textView4 = textView4;
    this.tv24Hours = tv24Hours;
    this.tvChangePassword = tvChangePassword;
    this.tvFingerPrint = tvFingerPrint;
    this.tvHidePattern = tvHidePattern;
    this.tvLanguage = tvLanguage;
    this.tvLockNewApp = tvLockNewApp;
    this.tvPasswordType = tvPasswordType;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvReLockSettings = tvReLockSettings;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.tvSound = tvSound;
    this.tvUninstall = tvUninstall;
    this.tvVibration = tvVibration;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. This holds
   * because bind casts the root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference without repeating any lookup. Because the field is final, this
    // always returns the view that bind was given.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating with null and false. With no
   * parent, LayoutInflater does not create layout params from the root element's layout
   * attributes, so the caller must attach the root itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_settings and passes parent so the inflater can build layout params
   * for the root, then binds the new tree. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent. Attaching is done by the explicit addView below, which keeps root as the view that
    // bind receives.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent before binding. If bind then throws, root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a ConstraintLayout that contains every required
   * id. The ids are looked up one at a time. The first missing one ends the labeled block and
   * leads to a NullPointerException, while a view of the wrong type, or a root that is not a
   * ConstraintLayout, causes a ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight past the return inside it. The
    // statements after the block therefore run only on failure.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still names the view that
      // was not found. This first assignment also makes id definitely assigned on every path out
      // of the block.
      id = R.id.advance;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this id but of another type throws ClassCastException here instead of giving null.
      TextView advance = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so when several ids are missing only the earliest in this
      // sequence is reported. For example, if advance is present but constraint1 and general are
      // both absent, the break happens at constraint1 and the message names only that id.
      if (advance == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraint3;
      ConstraintLayout constraint3 = ViewBindings.findChildViewById(rootView, id);
      if (constraint3 == null) {
        break missingId;
      }

      id = R.id.constraint4;
      ConstraintLayout constraint4 = ViewBindings.findChildViewById(rootView, id);
      if (constraint4 == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.iv24Hours;
      ImageView iv24Hours = ViewBindings.findChildViewById(rootView, id);
      if (iv24Hours == null) {
        break missingId;
      }

      id = R.id.ivChangePassword;
      ImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivFingerLock;
      ImageView ivFingerLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerLock == null) {
        break missingId;
      }

      id = R.id.ivHidePattern;
      ImageView ivHidePattern = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePattern == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLockNewApp;
      ImageView ivLockNewApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLockNewApp == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPasswordType;
      ImageView ivPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordType == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivReLockSettings;
      ImageView ivReLockSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivReLockSettings == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivUninstall;
      ImageView ivUninstall = ViewBindings.findChildViewById(rootView, id);
      if (ivUninstall == null) {
        break missingId;
      }

      id = R.id.ivVibration;
      ImageView ivVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      // The Spinner lookups follow the same rule: a view with this id must exist and must be a
      // Spinner. Its adapter and selection are left as the layout made them.
      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      // Lookups follow name order, so linearLayout10 is checked before linearLayout2. If both are
      // missing, linearLayout10 is the one the error names.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.parentLinear;
      ConstraintLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.reLockspinner;
      Spinner reLockspinner = ViewBindings.findChildViewById(rootView, id);
      if (reLockspinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerChangePassword;
      Spinner spinnerChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChangePassword == null) {
        break missingId;
      }

      id = R.id.spinnerPasswordType;
      Spinner spinnerPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPasswordType == null) {
        break missingId;
      }

      // The switch lookups cast to SwitchCompat. A plain android.widget.Switch with this id in the
      // layout is not a SwitchCompat, so it would fail the cast at this assignment.
      id = R.id.switch24Hour;
      SwitchCompat switch24Hour = ViewBindings.findChildViewById(rootView, id);
      if (switch24Hour == null) {
        break missingId;
      }

      id = R.id.switchFinger;
      SwitchCompat switchFinger = ViewBindings.findChildViewById(rootView, id);
      if (switchFinger == null) {
        break missingId;
      }

      id = R.id.switchHide;
      SwitchCompat switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      id = R.id.switchLockNew;
      SwitchCompat switchLockNew = ViewBindings.findChildViewById(rootView, id);
      if (switchLockNew == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switchUninstall;
      SwitchCompat switchUninstall = ViewBindings.findChildViewById(rootView, id);
      if (switchUninstall == null) {
        break missingId;
      }

      id = R.id.switchVibration;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv24Hours;
      TextView tv24Hours = ViewBindings.findChildViewById(rootView, id);
      if (tv24Hours == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvFingerPrint;
      TextView tvFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPrint == null) {
        break missingId;
      }

      id = R.id.tvHidePattern;
      TextView tvHidePattern = ViewBindings.findChildViewById(rootView, id);
      if (tvHidePattern == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLockNewApp;
      TextView tvLockNewApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLockNewApp == null) {
        break missingId;
      }

      id = R.id.tvPasswordType;
      TextView tvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordType == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvReLockSettings;
      TextView tvReLockSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvReLockSettings == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvUninstall;
      TextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required view was found, so execution
      // reaches the constructor call below.
      id = R.id.tvVibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed. A tree whose children all match but
      // whose root is not a ConstraintLayout therefore fails with ClassCastException at this point
      // rather than with the missing-id error.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, advance, constraint1,
          constraint2, constraint3, constraint4, general, iv24Hours, ivChangePassword, ivFingerLock,
          ivHidePattern, ivLanguage, ivLockNewApp, ivMenu, ivPasswordType, ivPrivacyPolicy,
          ivRateUs, ivReLockSettings, ivShare, ivSound, ivUninstall, ivVibration, languageSpinner,
          linearLayout1, linearLayout10, linearLayout11, linearLayout12, linearLayout13,
          linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          linearLayout8, linearLayout9, other, parentLinear, privacyLayout, reLockspinner,
          scrollView, spinnerChangePassword, spinnerPasswordType, switch24Hour, switchFinger,
          switchHide, switchLockNew, switchSound, switchUninstall, switchVibration, textView4,
          tv24Hours, tvChangePassword, tvFingerPrint, tvHidePattern, tvLanguage, tvLockNewApp,
          tvPasswordType, tvPrivacyPolicy, tvRateUs, tvReLockSettings, tvSettings, tvShare, tvSound,
          tvUninstall, tvVibration);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns that int into the full resource name, including package, type and entry, so the
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, which propagates out of bind and out
    // of both inflate methods, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
