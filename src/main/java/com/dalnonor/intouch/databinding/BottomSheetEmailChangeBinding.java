/*
 * Wraps the bottom_sheet_email_change layout, whose root is a LinearLayout. inflate builds the
 * views and passes the root to bind. bind looks up the four child views by id and keeps them in
 * public final fields. bind also works on a view inflated elsewhere, as long as that view holds
 * all four ids.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnonor.intouch.R;

/**
 * Holds the new e-mail's field and its save button.
 */
public final class BottomSheetEmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHint;

  private BottomSheetEmailChangeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull TextInputEditText etEmail, @NonNull ImageView ivClose, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so the parent only supplies layout params; the view is added to
    // the parent afterwards, and only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_email_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmailChangeBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block sets id before each lookup, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new BottomSheetEmailChangeBinding((LinearLayout) rootView, btnSave, etEmail, ivClose, tvHint);
    }
    // For example, a layout without tvHint fails here with the full resource name of R.id.tvHint
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
