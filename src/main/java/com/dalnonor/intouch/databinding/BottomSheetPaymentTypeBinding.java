/*
 * Binds the payment type bottom sheet: a LinearLayout root with containers, icons and texts for a
 * card option and a wallet option, plus a title and close and info icons. bind resolves fifteen
 * child views in a fixed order and builds the instance only when all of them exist. The first
 * missing id is turned into its resource name and thrown as a NullPointerException. inflate
 * creates the tree and passes it straight to bind, so callers get either a complete binding or an
 * exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class BottomSheetPaymentTypeBinding implements ViewBinding {
  /**
   * This is the same object as paymentTypeBottomSheet; it is kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardTypeContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCardTypeArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivWalletType;

  @NonNull
  public final ImageView ivWalletTypeArrow;

  @NonNull
  public final LinearLayout llCardTypeDescription;

  /**
   * This field refers to the root rather than a child, so it is always the same view as getRoot().
   */
  @NonNull
  public final LinearLayout paymentTypeBottomSheet;

  @NonNull
  public final TextView tvCardTypeDescription;

  @NonNull
  public final TextView tvCardTypeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletTypeDescription;

  @NonNull
  public final TextView tvWalletTypeTitle;

  @NonNull
  public final ConstraintLayout walletTypeContainer;

  /**
   * The constructor is private, so instances come only from bind, which ensures that none of the
   * arguments is null.
   */
  private BottomSheetPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardTypeContainer, @NonNull LinearLayout headerContainer,
      @NonNull ImageView ivCardType, @NonNull ImageView ivCardTypeArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivInfo, @NonNull ImageView ivWalletType,
      @NonNull ImageView ivWalletTypeArrow, @NonNull LinearLayout llCardTypeDescription,
      @NonNull LinearLayout paymentTypeBottomSheet, @NonNull TextView tvCardTypeDescription,
      @NonNull TextView tvCardTypeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWalletTypeDescription, @NonNull TextView tvWalletTypeTitle,
      @NonNull ConstraintLayout walletTypeContainer) {
    this.rootView = rootView;
    this.cardTypeContainer = cardTypeContainer;
    this.headerContainer = headerContainer;
    this.ivCardType = ivCardType;
    this.ivCardTypeArrow = ivCardTypeArrow;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivWalletType = ivWalletType;
    this.ivWalletTypeArrow = ivWalletTypeArrow;
    this.llCardTypeDescription = llCardTypeDescription;
    this.paymentTypeBottomSheet = paymentTypeBottomSheet;
    this.tvCardTypeDescription = tvCardTypeDescription;
    this.tvCardTypeTitle = tvCardTypeTitle;
    this.tvTitle = tvTitle;
    this.tvWalletTypeDescription = tvWalletTypeDescription;
    this.tvWalletTypeTitle = tvWalletTypeTitle;
    this.walletTypeContainer = walletTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, and attaching is deferred to the branch
    // below. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.cardTypeContainer;
      ConstraintLayout cardTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivCardTypeArrow;
      ImageView ivCardTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTypeArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivWalletType;
      ImageView ivWalletType = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletType == null) {
        break missingId;
      }

      id = R.id.ivWalletTypeArrow;
      ImageView ivWalletTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletTypeArrow == null) {
        break missingId;
      }

      id = R.id.llCardTypeDescription;
      LinearLayout llCardTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (llCardTypeDescription == null) {
        break missingId;
      }

      // The root's own view is taken by cast, not by lookup, because findChildViewById searches
      // only below the root. A root that is not a LinearLayout throws ClassCastException here.
      // This step does not touch id, so its position among the lookups does not change which id is
      // reported.
      LinearLayout paymentTypeBottomSheet = (LinearLayout) rootView;

      id = R.id.tvCardTypeDescription;
      TextView tvCardTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeDescription == null) {
        break missingId;
      }

      id = R.id.tvCardTypeTitle;
      TextView tvCardTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletTypeDescription;
      TextView tvWalletTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTypeDescription == null) {
        break missingId;
      }

      id = R.id.tvWalletTypeTitle;
      TextView tvWalletTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTypeTitle == null) {
        break missingId;
      }

      id = R.id.walletTypeContainer;
      ConstraintLayout walletTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeContainer == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeeded, so every field of the new
      // instance is non-null.
      return new BottomSheetPaymentTypeBinding((LinearLayout) rootView, cardTypeContainer,
          headerContainer, ivCardType, ivCardTypeArrow, ivClose, ivInfo, ivWalletType,
          ivWalletTypeArrow, llCardTypeDescription, paymentTypeBottomSheet,
          tvCardTypeDescription, tvCardTypeTitle, tvTitle, tvWalletTypeDescription,
          tvWalletTypeTitle, walletTypeContainer);
    }
    // Example: a layout missing tvTitle passes the first eleven lookups, sets id to R.id.tvTitle
    // and breaks, so the message ends with that id's resource name. If several views are missing,
    // only the earliest in this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
