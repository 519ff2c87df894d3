/*
 * Wraps a wallet balance layout with a ConstraintLayout root and exposes eight of its child views
 * as final fields: three images, three linear containers, a shimmer layout and a balance text
 * view. Both inflate overloads create the view and pass it to bind. Bind finds every child by id
 * before the private constructor runs, so a returned instance never holds a null field.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

public final class WalletBalanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlockInfo;

  @NonNull
  public final ImageView ivWalletForward;

  @NonNull
  public final ImageView ivWalletLogo;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWalletBalance;

  @NonNull
  public final LinearLayout llWalletIcons;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView tvWalletBalance;

  private WalletBalanceViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlockInfo,
      @NonNull ImageView ivWalletForward, @NonNull ImageView ivWalletLogo,
      @NonNull LinearLayout llWallet, @NonNull LinearLayout llWalletBalance,
      @NonNull LinearLayout llWalletIcons, @NonNull ShimmerFrameLayout shimmer,
      @NonNull MaterialTextView tvWalletBalance) {
    this.rootView = rootView;
    this.ivBlockInfo = ivBlockInfo;
    this.ivWalletForward = ivWalletForward;
    this.ivWalletLogo = ivWalletLogo;
    this.llWallet = llWallet;
    this.llWalletBalance = llWalletBalance;
    this.llWalletIcons = llWalletIcons;
    this.shimmer = shimmer;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and the attaching happens
    // separately below. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.wallet_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBalanceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if llWallet is absent, id holds R.id.llWallet when
    // the break leaves the block, and the three later lookups never run.
    missingId: {
      id = R.id.ivBlockInfo;
      ImageView ivBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockInfo == null) {
        break missingId;
      }

      id = R.id.ivWalletForward;
      ImageView ivWalletForward = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletForward == null) {
        break missingId;
      }

      id = R.id.ivWalletLogo;
      ImageView ivWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletLogo == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.llWalletBalance;
      LinearLayout llWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (llWalletBalance == null) {
        break missingId;
      }

      id = R.id.llWalletIcons;
      LinearLayout llWalletIcons = ViewBindings.findChildViewById(rootView, id);
      if (llWalletIcons == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      MaterialTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new WalletBalanceViewBinding((ConstraintLayout) rootView, ivBlockInfo,
          ivWalletForward, ivWalletLogo, llWallet, llWalletBalance, llWalletIcons, shimmer,
          tvWalletBalance);
    }
    // Turns the numeric id into its resource name, so the exception message is "Missing required
    // view with ID: " followed by the name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
