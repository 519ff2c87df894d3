/*
 * Binds an inactive main banner layout with a ConstraintLayout root. It exposes title and
 * description texts, a forward icon, a mini icon and a text container, plus the root again as the
 * banner container. The inflate overloads create the view and delegate to bind. Bind casts the
 * root first, then resolves four children and the text container by id, throwing on the first one
 * absent.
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

public final class WalletMainBannerInactiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout vwBannerContainer;

  @NonNull
  public final TextView vwBannerDescription;

  @NonNull
  public final ImageView vwBannerIconForward;

  @NonNull
  public final ImageView vwBannerMiniIcon;

  @NonNull
  public final TextView vwBannerTitle;

  @NonNull
  public final LinearLayout vwTextLayout;

  private WalletMainBannerInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vwBannerContainer, @NonNull TextView vwBannerDescription,
      @NonNull ImageView vwBannerIconForward, @NonNull ImageView vwBannerMiniIcon,
      @NonNull TextView vwBannerTitle, @NonNull LinearLayout vwTextLayout) {
    this.rootView = rootView;
    this.vwBannerContainer = vwBannerContainer;
    this.vwBannerDescription = vwBannerDescription;
    this.vwBannerIconForward = vwBannerIconForward;
    this.vwBannerMiniIcon = vwBannerMiniIcon;
    this.vwBannerTitle = vwBannerTitle;
    this.vwTextLayout = vwTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletMainBannerInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletMainBannerInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching happens through addView. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_main_banner_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMainBannerInactiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is set. A non-ConstraintLayout root raises ClassCastException
      // here, on a path that never reads id, rather than reporting a missing view.
      ConstraintLayout vwBannerContainer = (ConstraintLayout) rootView;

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

      // The mini icon is checked after the forward icon. If both are missing, the reported id is
      // R.id.vwBannerIconForward.
      id = R.id.vwBannerMiniIcon;
      ImageView vwBannerMiniIcon = ViewBindings.findChildViewById(rootView, id);
      if (vwBannerMiniIcon == null) {
        break missingId;
      }

      id = R.id.vwBannerTitle;
      TextView vwBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwBannerTitle == null) {
        break missingId;
      }

      id = R.id.vwTextLayout;
      LinearLayout vwTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwTextLayout == null) {
        break missingId;
      }

      // rootView is passed as both the root and vwBannerContainer. The repeated cast cannot fail
      // here, because the same cast already succeeded on the first line of the block.
      return new WalletMainBannerInactiveBinding((ConstraintLayout) rootView, vwBannerContainer,
          vwBannerDescription, vwBannerIconForward, vwBannerMiniIcon, vwBannerTitle, vwTextLayout);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
