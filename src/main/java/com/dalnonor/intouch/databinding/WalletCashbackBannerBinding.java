/*
 * Binds a cashback banner layout with a ConstraintLayout root, giving typed access to its title
 * and description texts, a forward icon, a text container, and the root itself under a second
 * name. The inflate overloads create the view and call bind. Bind looks up four children by id and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class WalletCashbackBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vwBannerDescription;

  @NonNull
  public final ImageView vwBannerIconForward;

  @NonNull
  public final TextView vwBannerTitle;

  /**
   * This is the same object as rootView. Bind takes it from the root itself rather than by id
   * lookup, so it can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout vwCashbackBannerContainer;

  @NonNull
  public final LinearLayout vwTextLayout;

  private WalletCashbackBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vwBannerDescription, @NonNull ImageView vwBannerIconForward,
      @NonNull TextView vwBannerTitle, @NonNull ConstraintLayout vwCashbackBannerContainer,
      @NonNull LinearLayout vwTextLayout) {
    this.rootView = rootView;
    this.vwBannerDescription = vwBannerDescription;
    this.vwBannerIconForward = vwBannerIconForward;
    this.vwBannerTitle = vwBannerTitle;
    this.vwCashbackBannerContainer = vwCashbackBannerContainer;
    this.vwTextLayout = vwTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCashbackBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the banner detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCashbackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that when asked. A true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.wallet_cashback_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCashbackBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vwBannerDescription;
      TextView vwBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (vwBannerDescription == null) {
        break missingId;
      }

      id = R.id.vwBannerIconForward;
      ImageView vwBannerIconForward = ViewBindings.findChildViewById(rootView, id);
      if (vwBannerIconForward == null) {
        break missingId;
      }

      id = R.id.vwBannerTitle;
      TextView vwBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwBannerTitle == null) {
        break missingId;
      }

      // No lookup happens for this step. A root that is not a ConstraintLayout raises
      // ClassCastException here, before the vwTextLayout lookup and instead of a missing-view
      // error.
      ConstraintLayout vwCashbackBannerContainer = (ConstraintLayout) rootView;

      id = R.id.vwTextLayout;
      LinearLayout vwTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwTextLayout == null) {
        break missingId;
      }

      return new WalletCashbackBannerBinding((ConstraintLayout) rootView, vwBannerDescription,
          vwBannerIconForward, vwBannerTitle, vwCashbackBannerContainer, vwTextLayout);
    }
    // Reached only through a break, when id holds the last id assigned. For example, it is
    // R.id.vwBannerTitle when the title view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
