/*
 * Binds the wallet_active_info layout, whose root is a ConstraintLayout, to three looked-up
 * children plus the root itself. The root is exposed both through getRoot and as the
 * vWalletActiveInfo field. Both inflate methods inflate the layout and hand the root to bind. bind
 * builds the holder or throws NullPointerException naming the first missing child id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class WalletActiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final ImageView vIcon;

  /**
   * Always the same object as rootView, because bind fills it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout vWalletActiveInfo;

  @NonNull
  public final ImageView vWalletIcon;

  private WalletActiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWalletBalance, @NonNull ImageView vIcon,
      @NonNull ConstraintLayout vWalletActiveInfo, @NonNull ImageView vWalletIcon) {
    this.rootView = rootView;
    this.tvWalletBalance = tvWalletBalance;
    this.vIcon = vIcon;
    this.vWalletActiveInfo = vWalletActiveInfo;
    this.vWalletIcon = vWalletIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the root itself, which bind requires. The
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.wallet_active_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActiveInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The root is used directly here, with no lookup or null check, and id is left unchanged.
      // This step can therefore never produce a missing-view message. A root that is not a
      // ConstraintLayout throws ClassCastException here, before vWalletIcon is checked.
      ConstraintLayout vWalletActiveInfo = (ConstraintLayout) rootView;

      id = R.id.vWalletIcon;
      ImageView vWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (vWalletIcon == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and vWalletActiveInfo refer to one object.
      return new WalletActiveInfoBinding((ConstraintLayout) rootView, tvWalletBalance, vIcon,
          vWalletActiveInfo, vWalletIcon);
    }
    // id can only be tvWalletBalance, vIcon or vWalletIcon, since those are the only lookups that
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
