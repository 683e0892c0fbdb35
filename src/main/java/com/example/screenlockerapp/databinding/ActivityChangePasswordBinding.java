/*
 * Turns the change-password layout into a ViewBinding that holds typed references to its indicator
 * dots, a text view, a pattern lock view and a PIN lock view. Both inflate overloads inflate the
 * layout resource and pass the resulting root to bind. bind looks each child up by id and builds
 * the binding only when all four are present. If any is absent, it throws a NullPointerException
 * naming that id.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.example.screenlockerapp.R;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view that bind actually found.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final TextView password;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PinLockView pinLockView;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorDots indicatorDots, @NonNull TextView password,
      @NonNull PatternLockView patternLockView, @NonNull PinLockView pinLockView) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.password = password;
    this.patternLockView = patternLockView;
    this.pinLockView = pinLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here but by addView below when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.indicator_dots;
      // Lookups run alphabetically by field name and stop at the first miss: with password and
      // pinLockView both absent, id is left at R.id.password and only that name is reported.
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, indicatorDots,
          password, patternLockView, pinLockView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
