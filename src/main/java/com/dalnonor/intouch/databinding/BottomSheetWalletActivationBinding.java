/*
 * Binds the wallet activation bottom sheet: a LinearLayout root holding three Accordion views and
 * their container, a bar, two dividers, back and close icons, a title, a description, a terms link
 * and two buttons. bind looks up fourteen children in a fixed order, stops at the first one absent
 * and reports its resource name in a NullPointerException. Only when every lookup succeeds does it
 * build the instance, so each public field is non-null.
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

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.wallet.Accordion;

public final class BottomSheetWalletActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Accordion accordion1;

  @NonNull
  public final Accordion accordion2;

  @NonNull
  public final Accordion accordion3;

  @NonNull
  public final LinearLayout accordionsContainer;

  @NonNull
  public final ConstraintLayout bar;

  /**
   * The dividers are typed only as View, so callers get no subclass-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vwActivateWalletButton;

  /**
   * This is the same object as the root returned by getRoot. It is not looked up, because the
   * lookup searches only beneath the root.
   */
  @NonNull
  public final LinearLayout vwActivationBottomSheet;

  @NonNull
  public final TextView vwDescription;

  @NonNull
  public final Button vwSecondaryWalletButton;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views.
   */
  private BottomSheetWalletActivationBinding(@NonNull LinearLayout rootView,
      @NonNull Accordion accordion1, @NonNull Accordion accordion2, @NonNull Accordion accordion3,
      @NonNull LinearLayout accordionsContainer, @NonNull ConstraintLayout bar,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView termsLink, @NonNull TextView tvTitle,
      @NonNull Button vwActivateWalletButton, @NonNull LinearLayout vwActivationBottomSheet,
      @NonNull TextView vwDescription, @NonNull Button vwSecondaryWalletButton) {
    this.rootView = rootView;
    this.accordion1 = accordion1;
    this.accordion2 = accordion2;
    this.accordion3 = accordion3;
    this.accordionsContainer = accordionsContainer;
    this.bar = bar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.termsLink = termsLink;
    this.tvTitle = tvTitle;
    this.vwActivateWalletButton = vwActivateWalletButton;
    this.vwActivationBottomSheet = vwActivationBottomSheet;
    this.vwDescription = vwDescription;
    this.vwSecondaryWalletButton = vwSecondaryWalletButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWalletActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached anywhere and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWalletActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent, when given, supplies layout
    // parameters. Attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_wallet_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWalletActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.accordion1;
      // The generic lookup takes Accordion from the assignment. A view with this id of another
      // class therefore fails with ClassCastException rather than returning null.
      Accordion accordion1 = ViewBindings.findChildViewById(rootView, id);
      if (accordion1 == null) {
        break missingId;
      }

      id = R.id.accordion2;
      Accordion accordion2 = ViewBindings.findChildViewById(rootView, id);
      if (accordion2 == null) {
        break missingId;
      }

      id = R.id.accordion3;
      Accordion accordion3 = ViewBindings.findChildViewById(rootView, id);
      if (accordion3 == null) {
        break missingId;
      }

      id = R.id.accordionsContainer;
      LinearLayout accordionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accordionsContainer == null) {
        break missingId;
      }

      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwActivateWalletButton;
      Button vwActivateWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (vwActivateWalletButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this step leaves id unchanged, so a missing
      // vwDescription still reports vwDescription. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout vwActivationBottomSheet = (LinearLayout) rootView;

      id = R.id.vwDescription;
      TextView vwDescription = ViewBindings.findChildViewById(rootView, id);
      if (vwDescription == null) {
        break missingId;
      }

      id = R.id.vwSecondaryWalletButton;
      Button vwSecondaryWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (vwSecondaryWalletButton == null) {
        break missingId;
      }

      // All fourteen lookups succeeded, so every argument is non-null. rootView and
      // vwActivationBottomSheet are passed as the same object.
      return new BottomSheetWalletActivationBinding((LinearLayout) rootView, accordion1, accordion2,
          accordion3, accordionsContainer, bar, divider1, divider2, ivBack, ivClose, termsLink,
          tvTitle, vwActivateWalletButton, vwActivationBottomSheet, vwDescription,
          vwSecondaryWalletButton);
    }
    // Example: with accordion1 and accordion2 present but accordion3 absent, id is R.id.accordion3
    // when the block is left, and the message names that resource. Later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
