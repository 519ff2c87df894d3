/*
 * Binds the views of the bottom_sheet_wallet_activation_fragment layout to typed final fields, so
 * callers reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order and
 * passes all of them to the private constructor. The fields are set once and never reassigned, so
 * a binding always reflects the tree it was built from. If any required child is absent, no
 * binding is created and a NullPointerException naming the first absent id is thrown instead.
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

public final class BottomSheetWalletActivationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same object again as
   * bottomSheetWalletActivationFragmentContainer, so both names refer to one view.
   */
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
   * Not a child lookup: this is the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout bottomSheetWalletActivationFragmentContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vwActivateWalletButton;

  @NonNull
  public final ImageView vwLeftImage;

  @NonNull
  public final TextView vwMainTitle;

  @NonNull
  public final TextView wMainDescription;

  private BottomSheetWalletActivationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Accordion accordion1, @NonNull Accordion accordion2, @NonNull Accordion accordion3,
      @NonNull LinearLayout accordionsContainer, @NonNull ConstraintLayout bar,
      @NonNull LinearLayout bottomSheetWalletActivationFragmentContainer, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull Button vwActivateWalletButton,
      @NonNull ImageView vwLeftImage, @NonNull TextView vwMainTitle,
      @NonNull TextView wMainDescription) {
    this.rootView = rootView;
    this.accordion1 = accordion1;
    this.accordion2 = accordion2;
    this.accordion3 = accordion3;
    this.accordionsContainer = accordionsContainer;
    this.bar = bar;
    this.bottomSheetWalletActivationFragmentContainer = bottomSheetWalletActivationFragmentContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.vwActivateWalletButton = vwActivateWalletButton;
    this.vwLeftImage = vwLeftImage;
    this.vwMainTitle = vwMainTitle;
    this.wMainDescription = wMainDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so the root's
   * layout_width and layout_height take effect only once the caller adds it to a container.
   */
  @NonNull
  public static BottomSheetWalletActivationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWalletActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent, while any attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.bottom_sheet_wallet_activation_fragment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because parent.addView
    // is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. The order of the lookups below
   * decides which id is reported when several are absent.
   */
  @NonNull
  public static BottomSheetWalletActivationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.accordion1;
      // findChildViewById searches rootView's descendants. If a view with this id exists but is
      // not an Accordion, the assignment throws ClassCastException instead of breaking out of the
      // block.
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

      // The cast runs in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here. For example, with divider1 also absent, the error is the cast and
      // not the missing divider1 id.
      LinearLayout bottomSheetWalletActivationFragmentContainer = (LinearLayout) rootView;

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

      id = R.id.vwLeftImage;
      ImageView vwLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (vwLeftImage == null) {
        break missingId;
      }

      id = R.id.vwMainTitle;
      TextView vwMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwMainTitle == null) {
        break missingId;
      }

      id = R.id.wMainDescription;
      TextView wMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (wMainDescription == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded. rootView is passed twice: once as
      // the root and once as the container field.
      return new BottomSheetWalletActivationFragmentBinding((LinearLayout) rootView, accordion1,
          accordion2, accordion3, accordionsContainer, bar, bottomSheetWalletActivationFragmentContainer,
          divider1, divider2, ivBack, ivClose, tvTitle, vwActivateWalletButton, vwLeftImage,
          vwMainTitle, wMainDescription);
    }
    // id still holds the id that failed, so the message names that view's resource, for example
    // "Missing required view with ID: com.dalnonor.intouch:id/accordion2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
