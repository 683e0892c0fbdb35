/*
 * Binds the views of the activity_recovery_question layout to typed final fields, covering a
 * Spinner, an EditText, a Button and several containers. Either inflate overload produces the tree
 * and calls bind. bind finds eight children by id and passes them, with the cast root, to the
 * private constructor. A missing id ends the lookups at once and becomes a NullPointerException
 * carrying that id's resource name, so no partly filled binding is ever returned.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

public final class ActivityRecoveryQuestionBinding implements ViewBinding {
/**
 * Held privately and handed out through getRoot; bind's cast fixes its type as ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RelativeLayout addlayout;

@NonNull
public final LinearLayout bannerLayoutRecovery;

@NonNull
public final Button btnSaveRecoveryQuestions;

@NonNull
public final EditText editTextRecoveryQuestions;

@NonNull
public final FrameLayout frameLayout;

@NonNull
public final ImageView ivMenu;

@NonNull
public final Spinner spinnerRecoveryQuestions;

@NonNull
public final TextView tvRecoveryQuestion;

/**
 * Private constructor reached only from bind; the argument order must follow bind's call exactly.
 */
private ActivityRecoveryQuestionBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout addlayout, @NonNull LinearLayout bannerLayoutRecovery,
        @NonNull Button btnSaveRecoveryQuestions, @NonNull EditText editTextRecoveryQuestions,
        @NonNull FrameLayout frameLayout, @NonNull ImageView ivMenu,
        @NonNull Spinner spinnerRecoveryQuestions, @NonNull TextView tvRecoveryQuestion) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.bannerLayoutRecovery = bannerLayoutRecovery;
    this.btnSaveRecoveryQuestions = btnSaveRecoveryQuestions;
    this.editTextRecoveryQuestions = editTextRecoveryQuestions;
    this.frameLayout = frameLayout;
    this.ivMenu = ivMenu;
    this.spinnerRecoveryQuestions = spinnerRecoveryQuestions;
    this.tvRecoveryQuestion = tvRecoveryQuestion;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Delegates with a null parent and attachToParent false, leaving the root detached.
 */
@NonNull
public static ActivityRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching there would make inflate return parent instead
    // of the root; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_recovery_question, parent, false);
    // With attachToParent true, a null parent fails on addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityRecoveryQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Every step sets id first and then breaks on a null result, so the block exits at the first
    // missing view with its id in hand; views after it are not searched.
    missingId: {
        id = R.id.addlayout;
        RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
        if (addlayout == null) {
            break missingId;
        }

        // The id banner_layout_recovery differs from the field bannerLayoutRecovery; the error
        // message shows the id form.
        id = R.id.banner_layout_recovery;
        LinearLayout bannerLayoutRecovery = ViewBindings.findChildViewById(rootView, id);
        if (bannerLayoutRecovery == null) {
            break missingId;
        }

        id = R.id.btnSaveRecoveryQuestions;
        Button btnSaveRecoveryQuestions = ViewBindings.findChildViewById(rootView, id);
        if (btnSaveRecoveryQuestions == null) {
            break missingId;
        }

        id = R.id.editTextRecoveryQuestions;
        EditText editTextRecoveryQuestions = ViewBindings.findChildViewById(rootView, id);
        if (editTextRecoveryQuestions == null) {
            break missingId;
        }

        id = R.id.frameLayout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            break missingId;
        }

        id = R.id.ivMenu;
        ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
        if (ivMenu == null) {
            break missingId;
        }

        id = R.id.spinnerRecoveryQuestions;
        Spinner spinnerRecoveryQuestions = ViewBindings.findChildViewById(rootView, id);
        if (spinnerRecoveryQuestions == null) {
            break missingId;
        }

        id = R.id.tvRecoveryQuestion;
        TextView tvRecoveryQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvRecoveryQuestion == null) {
            break missingId;
        }

        // Runs only when all eight lookups succeed; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ActivityRecoveryQuestionBinding((ConstraintLayout) rootView, addlayout,
                bannerLayoutRecovery, btnSaveRecoveryQuestions, editTextRecoveryQuestions,
                frameLayout, ivMenu, spinnerRecoveryQuestions, tvRecoveryQuestion);
    }
    // For example, if ivMenu were absent, id would be R.id.ivMenu and the message would end with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
