/*
 * Exposes the views of the activity_profile layout as typed final fields, among them a
 * CircleImageView from the hdodenhof library and an AppCompat SwitchCompat. Either inflate
 * overload creates the tree and passes it to bind, which resolves ten children by id and builds
 * the object only when all are present. The first id not found ends the lookups and is reported by
 * name in a NullPointerException.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
/**
 * Only getRoot returns this; its ConstraintLayout type relies on the cast made in bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout bannerLayoutProfile;

@NonNull
public final Button btnSaveInfo;

@NonNull
public final ConstraintLayout constraint1;

@NonNull
public final EditText editTextUserName;

@NonNull
public final ImageView ivBack;

@NonNull
public final ConstraintLayout parentLinear;

/**
 * CircleImageView extends ImageView, so the standard ImageView setters apply to it.
 */
@NonNull
public final CircleImageView profileImage;

@NonNull
public final SwitchCompat switchShowProfile;

@NonNull
public final TextView tvProfile;

@NonNull
public final TextView tvShowProfile;

/**
 * Private, with ten child arguments whose order must match the call in bind. Swapping two of the
 * same type, such as the two TextViews, would compile but bind the wrong views.
 */
private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout bannerLayoutProfile, @NonNull Button btnSaveInfo,
        @NonNull ConstraintLayout constraint1, @NonNull EditText editTextUserName,
        @NonNull ImageView ivBack, @NonNull ConstraintLayout parentLinear,
        @NonNull CircleImageView profileImage, @NonNull SwitchCompat switchShowProfile,
        @NonNull TextView tvProfile, @NonNull TextView tvShowProfile) {
    this.rootView = rootView;
    this.bannerLayoutProfile = bannerLayoutProfile;
    this.btnSaveInfo = btnSaveInfo;
    this.constraint1 = constraint1;
    this.editTextUserName = editTextUserName;
    this.ivBack = ivBack;
    this.parentLinear = parentLinear;
    this.profileImage = profileImage;
    this.switchShowProfile = switchShowProfile;
    this.tvProfile = tvProfile;
    this.tvShowProfile = tvShowProfile;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Same as the three-argument form with no parent and no attachment.
 */
@NonNull
public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since that would return parent instead of the layout root;
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order and id is assigned before each one, so a break leaves id
    // naming the first absent view.
    missingId: {
        id = R.id.banner_layout_profile;
        LinearLayout bannerLayoutProfile = ViewBindings.findChildViewById(rootView, id);
        if (bannerLayoutProfile == null) {
            break missingId;
        }

        id = R.id.btnSaveInfo;
        Button btnSaveInfo = ViewBindings.findChildViewById(rootView, id);
        if (btnSaveInfo == null) {
            break missingId;
        }

        id = R.id.constraint1;
        ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
        if (constraint1 == null) {
            break missingId;
        }

        id = R.id.editTextUserName;
        EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
        if (editTextUserName == null) {
            break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            break missingId;
        }

        id = R.id.parentLinear;
        ConstraintLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
        if (parentLinear == null) {
            break missingId;
        }

        // The resource id is profile_image, so that spelling, not profileImage, appears in the
        // exception if it is absent.
        id = R.id.profile_image;
        CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
        if (profileImage == null) {
            break missingId;
        }

        id = R.id.switchShowProfile;
        SwitchCompat switchShowProfile = ViewBindings.findChildViewById(rootView, id);
        if (switchShowProfile == null) {
            break missingId;
        }

        id = R.id.tvProfile;
        TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
        if (tvProfile == null) {
            break missingId;
        }

        id = R.id.tvShowProfile;
        TextView tvShowProfile = ViewBindings.findChildViewById(rootView, id);
        if (tvShowProfile == null) {
            break missingId;
        }

        // The cast requires the root itself to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new ActivityProfileBinding((ConstraintLayout) rootView, bannerLayoutProfile,
                btnSaveInfo, constraint1, editTextUserName, ivBack, parentLinear, profileImage,
                switchShowProfile, tvProfile, tvShowProfile);
    }
    // Converts the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
