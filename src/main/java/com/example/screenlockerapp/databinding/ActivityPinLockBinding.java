/*
 * Collects typed references to the views of the activity_pin_lock layout, including the PIN and
 * pattern widgets from the andrognito libraries. The inflate overloads build the tree and pass its
 * root to bind. bind looks up fourteen children by id, in field order, and builds the object
 * through the private constructor only when every one is found. A single missing id stops the
 * lookups and raises a NullPointerException naming it, so any binding that exists holds non-null
 * references to all its views.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityPinLockBinding implements ViewBinding {
/**
 * Root of the bound tree, kept private and returned by getRoot; its ConstraintLayout type comes
 * from the cast in bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnBack;

@NonNull
public final Button btnOpenLock;

@NonNull
public final EditText editTextAnswer;

@NonNull
public final ConstraintLayout layoutPinView;

@NonNull
public final ConstraintLayout layoutRecoveryQuestion;

@NonNull
public final TextView password;

@NonNull
public final PatternLockView patternLockView;

@NonNull
public final IndicatorDots pinDots;

/**
 * pinView and pinDots are separate views from the same library; nothing in this class links them,
 * so any pairing is left to the code that uses the binding.
 */
@NonNull
public final PinLockView pinView;

@NonNull
public final TextView textView2;

@NonNull
public final TextView tvEnterPass;

@NonNull
public final TextView tvForgetPassword;

@NonNull
public final TextView tvQuestion;

@NonNull
public final TextView tvTimeLayout1;

/**
 * Private; bind is the sole caller, and its argument order must match the order bind passes them.
 * Several arguments share the TextView type, so a swap would still compile.
 */
private ActivityPinLockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
        @NonNull Button btnOpenLock, @NonNull EditText editTextAnswer,
        @NonNull ConstraintLayout layoutPinView, @NonNull ConstraintLayout layoutRecoveryQuestion,
        @NonNull TextView password, @NonNull PatternLockView patternLockView,
        @NonNull IndicatorDots pinDots, @NonNull PinLockView pinView, @NonNull TextView textView2,
        @NonNull TextView tvEnterPass, @NonNull TextView tvForgetPassword,
        @NonNull TextView tvQuestion, @NonNull TextView tvTimeLayout1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLock = btnOpenLock;
    this.editTextAnswer = editTextAnswer;
    this.layoutPinView = layoutPinView;
    this.layoutRecoveryQuestion = layoutRecoveryQuestion;
    this.password = password;
    this.patternLockView = patternLockView;
    this.pinDots = pinDots;
    this.pinView = pinView;
    this.textView2 = textView2;
    this.tvEnterPass = tvEnterPass;
    this.tvForgetPassword = tvForgetPassword;
    this.tvQuestion = tvQuestion;
    this.tvTimeLayout1 = tvTimeLayout1;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with a null parent and no attachment, so the returned root is free-standing until the
 * caller places it.
 */
@NonNull
public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because attaching through inflate would
    // return the parent rather than the root that bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
        // Requires a non-null parent when attachToParent is true, as addView is called on it
        // directly.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches beneath rootView; id is
    // reassigned before each one so the break carries the first failing id out.
    missingId: {
        id = R.id.btnBack;
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            break missingId;
        }

        id = R.id.btnOpenLock;
        Button btnOpenLock = ViewBindings.findChildViewById(rootView, id);
        if (btnOpenLock == null) {
            break missingId;
        }

        id = R.id.editTextAnswer;
        EditText editTextAnswer = ViewBindings.findChildViewById(rootView, id);
        if (editTextAnswer == null) {
            break missingId;
        }

        id = R.id.layoutPinView;
        ConstraintLayout layoutPinView = ViewBindings.findChildViewById(rootView, id);
        if (layoutPinView == null) {
            break missingId;
        }

        id = R.id.layoutRecoveryQuestion;
        ConstraintLayout layoutRecoveryQuestion = ViewBindings.findChildViewById(rootView, id);
        if (layoutRecoveryQuestion == null) {
            break missingId;
        }

        id = R.id.password;
        TextView password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            break missingId;
        }

        // The id pattern_lock_view differs from the field name patternLockView, and the exception
        // message below reports the id's resource name, not the field.
        id = R.id.pattern_lock_view;
        PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
        if (patternLockView == null) {
            break missingId;
        }

        id = R.id.pinDots;
        IndicatorDots pinDots = ViewBindings.findChildViewById(rootView, id);
        if (pinDots == null) {
            break missingId;
        }

        id = R.id.pinView;
        PinLockView pinView = ViewBindings.findChildViewById(rootView, id);
        if (pinView == null) {
            break missingId;
        }

        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            break missingId;
        }

        id = R.id.tvEnterPass;
        TextView tvEnterPass = ViewBindings.findChildViewById(rootView, id);
        if (tvEnterPass == null) {
            break missingId;
        }

        id = R.id.tvForgetPassword;
        TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
        if (tvForgetPassword == null) {
            break missingId;
        }

        id = R.id.tvQuestion;
        TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestion == null) {
            break missingId;
        }

        id = R.id.tvTimeLayout1;
        TextView tvTimeLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeLayout1 == null) {
            break missingId;
        }

        // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
        // if the layout's top view is not a ConstraintLayout.
        return new ActivityPinLockBinding((ConstraintLayout) rootView, btnBack, btnOpenLock,
                editTextAnswer, layoutPinView, layoutRecoveryQuestion, password, patternLockView,
                pinDots, pinView, textView2, tvEnterPass, tvForgetPassword, tvQuestion,
                tvTimeLayout1);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tvQuestion if
    // every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
