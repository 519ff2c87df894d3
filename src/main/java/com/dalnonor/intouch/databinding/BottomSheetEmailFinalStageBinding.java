/*
 * Wraps the bottom_sheet_email_final_stage layout under a LinearLayout root. inflate creates the
 * view tree, bind finds its six child views by id in a fixed order, and getRoot returns the root
 * for the caller to show. The lookups stop at the first missing id, so later views are never
 * searched once one is absent. A binding exists only when all six views are present.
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

import com.dalnonor.intouch.R;

/**
 * Holds a stage of the e-mail's confirmation: its text, the address and the buttons.
 */
public final class BottomSheetEmailFinalStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeEmail;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetEmailFinalStageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChangeEmail, @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnResend, @NonNull ImageView ivClose, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnConfirm = btnConfirm;
    this.btnResend = btnResend;
    this.ivClose = ivClose;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmailFinalStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmailFinalStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_email_final_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate fails in the same way bind does when a view is
    // missing.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmailFinalStageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed; after
    // the block it is used only to build the error.
    missingId: {
      id = R.id.btnChangeEmail;
      MaterialButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout, so a root of another type fails
      // with ClassCastException instead.
      return new BottomSheetEmailFinalStageBinding((LinearLayout) rootView, btnChangeEmail, btnConfirm, btnResend, ivClose, tvEmail, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, e.g. the one for btnResend
    // when that button is missing, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
