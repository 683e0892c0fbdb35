/*
 * Holds typed references to the menu icon, the recycler list and the title text of activity_theme.
 * inflate creates the layout unattached, adds it to the parent only when asked, and passes the
 * root to bind. bind looks up each view by id and builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.example.screenlockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.screenlockerapp.R;

/**
 * Binds the three views of activity_theme; bind throws if any is missing.
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvThemes;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvThemes) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.recyclerView = recyclerView;
    this.tvThemes = tvThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout root itself, so attaching is done by hand below rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order ivMenu, recyclerView, tvThemes. If two of them are missing, the
    // error names the earlier one.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a ConstraintLayout.
      return new ActivityThemeBinding((ConstraintLayout) rootView, ivMenu, recyclerView, tvThemes);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
