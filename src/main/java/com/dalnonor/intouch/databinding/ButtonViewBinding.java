/*
 * Binds the button_view layout: a ConstraintLayout root holding a MaterialButton, btnBanner, and a
 * TextView, tvTitle. inflate produces the tree, and bind looks up btnBanner first, then tvTitle.
 * Both must exist below the root, or a NullPointerException names the first absent id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

public final class ButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBanner;

  @NonNull
  public final TextView tvTitle;

  private ButtonViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBanner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent,
    // while the tree stays detached unless attachToParent asks otherwise.
    View root = inflater.inflate(R.layout.button_view, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnBanner;
      // A view with this id that is not a MaterialButton makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      MaterialButton btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after both children were already found.
      return new ButtonViewBinding((ConstraintLayout) rootView, btnBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
