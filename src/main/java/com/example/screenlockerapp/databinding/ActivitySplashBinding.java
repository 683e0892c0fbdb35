/*
 * Holds typed references to the views of the activity_splash layout. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and then hands the root to bind.
 * bind finds each required view by id and builds the binding only when all of them are present.
 * Any missing view ends in a NullPointerException that names that view's resource name.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

/**
 * Binds the five views of activity_splash; bind throws if any is missing.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the root view to ConstraintLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSplash;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSplash;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSplash,
      @NonNull ProgressBar progressCircular, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSplash, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnSplash = btnSplash;
    this.progressCircular = progressCircular;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSplash = tvSplash;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout root. Passing true here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first. A null result breaks out of the block with id still naming the
    // missing view, and only a full set of five views reaches the constructor.
    missingId: {
      id = R.id.btnSplash;
      Button btnSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnSplash == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, btnSplash, progressCircular,
          tvPrivacyPolicy, tvSplash, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
