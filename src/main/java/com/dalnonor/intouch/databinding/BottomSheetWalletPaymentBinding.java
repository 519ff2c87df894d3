/*
 * Maps the views of the bottom_sheet_wallet_payment layout onto final typed fields. inflate builds
 * the tree and passes its root to bind. bind finds nine required children by id in a fixed order,
 * treats the root itself as vwActivationBottomSheet, and only then calls the private constructor.
 * An absent child stops the lookup at once and turns into a NullPointerException that carries that
 * id's resource name, so a partly bound object is never returned.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.ui.base.NewTextInputLayout;

public final class BottomSheetWalletPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final Button btnReplenish;

  /**
   * etSum and tivSum are looked up separately from the root. bind only checks that both ids exist
   * somewhere below it, not that one is nested inside the other.
   */
  @NonNull
  public final TextInputEditText etSum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NewTextInputLayout tivSum;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSumDescription;

  @NonNull
  public final TextView tvSumTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout vwActivationBottomSheet;

  private BottomSheetWalletPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bar, @NonNull Button btnReplenish, @NonNull TextInputEditText etSum,
      @NonNull ImageView ivClose, @NonNull NewTextInputLayout tivSum,
      @NonNull TextView tvDescription, @NonNull TextView tvSumDescription,
      @NonNull TextView tvSumTitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout vwActivationBottomSheet) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnReplenish = btnReplenish;
    this.etSum = etSum;
    this.ivClose = ivClose;
    this.tivSum = tivSum;
    this.tvDescription = tvDescription;
    this.tvSumDescription = tvSumDescription;
    this.tvSumTitle = tvSumTitle;
    this.tvTitle = tvTitle;
    this.vwActivationBottomSheet = vwActivationBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWalletPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWalletPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_wallet_payment, parent, false);
    // A null parent with attachToParent true fails here, so the caller must supply one in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWalletPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Lookups run in declaration order, and the first null wins. For example, if both etSum and
    // tvTitle are absent, the message names etSum.
    missingId: {
      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      Button btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.etSum;
      TextInputEditText etSum = ViewBindings.findChildViewById(rootView, id);
      if (etSum == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tivSum;
      NewTextInputLayout tivSum = ViewBindings.findChildViewById(rootView, id);
      if (tivSum == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSumDescription;
      TextView tvSumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDescription == null) {
        break missingId;
      }

      id = R.id.tvSumTitle;
      TextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a root that is not a LinearLayout passes all nine
      // checks and then fails here with ClassCastException.
      LinearLayout vwActivationBottomSheet = (LinearLayout) rootView;

      return new BottomSheetWalletPaymentBinding((LinearLayout) rootView, bar, btnReplenish, etSum,
          ivClose, tivSum, tvDescription, tvSumDescription, tvSumTitle, tvTitle,
          vwActivationBottomSheet);
    }
    // id still holds the failed lookup, for example R.id.tvSumTitle. getResourceName turns it into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
