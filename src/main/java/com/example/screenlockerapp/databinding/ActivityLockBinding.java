/*
 * Binds the lock layout, whose only required child is a ViewPager. inflate produces the root, and
 * bind checks that the pager is present before wrapping both in an ActivityLockBinding, throwing a
 * NullPointerException with the pager's resource name otherwise.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.screenlockerapp.R;

/**
 * A private constructor means instances come only from bind, always with a non-null pager.
 */
public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager1122;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPager1122) {
    this.rootView = rootView;
    this.viewPager1122 = viewPager1122;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.viewPager1122;
      ViewPager viewPager1122 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1122 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the pager must be a descendant of that
      // root, not the root itself.
      return new ActivityLockBinding((ConstraintLayout) rootView, viewPager1122);
    }
    // Only reached when the pager is missing, so the message always names the viewPager1122
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
