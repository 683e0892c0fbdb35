/*
 * Gives typed access to the views of the activity_permissions layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds sixteen child views by id and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. All fields are final and set once there, so a
 * binding always points at one fixed tree. If any id is absent, no binding is made and a
 * NullPointerException names the first id that failed.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

/**
 * Implements ViewBinding, whose single method getRoot returns the top view of the bound tree.
 */
public final class ActivityPermissionsBinding implements ViewBinding {
/**
 * Typed ConstraintLayout because bind casts the root to that class before storing it; code outside
 * reaches it only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button allowPermission;

@NonNull
public final ConstraintLayout bottomLayout;

@NonNull
public final ConstraintLayout imagePermission;

@NonNull
public final ImageView ivImage;

@NonNull
public final ImageView ivNotification;

/**
 * Declared as plain View, so only View methods are usable on it without a cast; the same holds for
 * view and view2.
 */
@NonNull
public final View ivView;

@NonNull
public final ConstraintLayout layoutt;

@NonNull
public final ConstraintLayout notificationLayout;

@NonNull
public final ProgressBar progressbar;

@NonNull
public final ConstraintLayout topLayout;

@NonNull
public final TextView tvImagePermission;

@NonNull
public final TextView tvPermission;

@NonNull
public final TextView tvShowNotifition;

@NonNull
public final View view;

@NonNull
public final View view2;

@NonNull
public final TextView withoutPermission;

/**
 * Private, so the only way to get an instance is bind, which has already checked every argument
 * for null.
 */
private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button allowPermission,
        @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout imagePermission,
        @NonNull ImageView ivImage, @NonNull ImageView ivNotification, @NonNull View ivView,
        @NonNull ConstraintLayout layoutt, @NonNull ConstraintLayout notificationLayout,
        @NonNull ProgressBar progressbar, @NonNull ConstraintLayout topLayout,
        @NonNull TextView tvImagePermission, @NonNull TextView tvPermission,
        @NonNull TextView tvShowNotifition, @NonNull View view, @NonNull View view2,
        @NonNull TextView withoutPermission) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.bottomLayout = bottomLayout;
    this.imagePermission = imagePermission;
    this.ivImage = ivImage;
    this.ivNotification = ivNotification;
    this.ivView = ivView;
    this.layoutt = layoutt;
    this.notificationLayout = notificationLayout;
    this.progressbar = progressbar;
    this.topLayout = topLayout;
    this.tvImagePermission = tvImagePermission;
    this.tvPermission = tvPermission;
    this.tvShowNotifition = tvShowNotifition;
    this.view = view;
    this.view2 = view2;
    this.withoutPermission = withoutPermission;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
 * the caller decides where it goes.
 */
@NonNull
public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but attachment
    // stays false. LayoutInflater returns the parent, not the root, when asked to attach, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Binds a tree that already exists, without inflating or attaching anything, so it also serves
 * roots inflated elsewhere.
 */
@NonNull
public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed; lookups run in field order and stop at the first miss.
    missingId: {
        id = R.id.allowPermission;
        Button allowPermission = ViewBindings.findChildViewById(rootView, id);
        if (allowPermission == null) {
            break missingId;
        }

        id = R.id.bottomLayout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            break missingId;
        }

        id = R.id.imagePermission;
        ConstraintLayout imagePermission = ViewBindings.findChildViewById(rootView, id);
        if (imagePermission == null) {
            break missingId;
        }

        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            break missingId;
        }

        id = R.id.iv_notification;
        ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
        if (ivNotification == null) {
            break missingId;
        }

        id = R.id.iv_view;
        View ivView = ViewBindings.findChildViewById(rootView, id);
        if (ivView == null) {
            break missingId;
        }

        id = R.id.layoutt;
        ConstraintLayout layoutt = ViewBindings.findChildViewById(rootView, id);
        if (layoutt == null) {
            break missingId;
        }

        id = R.id.notificationLayout;
        ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
        if (notificationLayout == null) {
            break missingId;
        }

        id = R.id.progressbar;
        ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
        if (progressbar == null) {
            break missingId;
        }

        id = R.id.topLayout;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            break missingId;
        }

        id = R.id.tvImagePermission;
        TextView tvImagePermission = ViewBindings.findChildViewById(rootView, id);
        if (tvImagePermission == null) {
            break missingId;
        }

        id = R.id.tvPermission;
        TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
        if (tvPermission == null) {
            break missingId;
        }

        id = R.id.tvShowNotifition;
        TextView tvShowNotifition = ViewBindings.findChildViewById(rootView, id);
        if (tvShowNotifition == null) {
            break missingId;
        }

        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            break missingId;
        }

        id = R.id.view2;
        View view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            break missingId;
        }

        id = R.id.withoutPermission;
        TextView withoutPermission = ViewBindings.findChildViewById(rootView, id);
        if (withoutPermission == null) {
            break missingId;
        }

        // The cast throws ClassCastException unless the root itself is a ConstraintLayout; the
        // child lookups above never check the root's type.
        return new ActivityPermissionsBinding((ConstraintLayout) rootView, allowPermission,
                bottomLayout, imagePermission, ivImage, ivNotification, ivView, layoutt,
                notificationLayout, progressbar, topLayout, tvImagePermission, tvPermission,
                tvShowNotifition, view, view2, withoutPermission);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a miss on
    // R.id.view2 reports the entry view2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that guard against a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
