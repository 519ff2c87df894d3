/*
 * Binds the fragment_my_win layout to 18 required child views, covering buttons, images, text,
 * carousels, balance and wallet views, a progress view and a refresh container. inflate builds the
 * tree and then calls bind, which looks up each id in alphabetical order of the field names. It
 * constructs an instance only when every lookup returns a view, otherwise it throws and names the
 * first id that failed. The fields are public and final, so callers read views directly from them
 * and never reassign them.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.CustomSwipeToRefresh;
import com.dalnonor.intouch.control.mywin.BalanceView;
import com.dalnonor.intouch.control.mywin.PaymentTariffDateSumView;
import com.dalnonor.intouch.control.mywin.UserView;
import com.dalnonor.intouch.control.mywin.carousel.BannerCarouselView;
import com.dalnonor.intouch.control.mywin.carousel.OfferCarouselView;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.control.wallet.WalletBalanceView;
import com.dalnonor.intouch.control.wallet.WalletMainBannerView;

/**
 * Unlike the other screens' bindings, it has no included layout, so every field is a plain view
 * found directly under the root.
 */
public final class FragmentMyWinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root passed to it into this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGosUslugiConfirm;

  @NonNull
  public final RelativeLayout btnSettings;

  @NonNull
  public final ConstraintLayout clEsiaVerification;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivGosUslugiIcon;

  @NonNull
  public final LinearLayout llBlockList;

  @NonNull
  public final BannerCarouselView psvCarouselBanners;

  @NonNull
  public final OfferCarouselView psvCarouselOffers;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final CustomSwipeToRefresh srlContent;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final MaterialTextView tvGosUslugiBannerDescription;

  @NonNull
  public final MaterialTextView tvGosUslugiBannerTitle;

  @NonNull
  public final BalanceView vBalance;

  @NonNull
  public final PaymentTariffDateSumView vTariffPaymentDate;

  @NonNull
  public final UserView vUserView;

  @NonNull
  public final WalletBalanceView vWalletBalance;

  @NonNull
  public final WalletMainBannerView vWalletBanner;

  /**
   * Private, so instances come only from bind, and each argument has already passed its null check
   * there.
   */
  private FragmentMyWinBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGosUslugiConfirm, @NonNull RelativeLayout btnSettings,
      @NonNull ConstraintLayout clEsiaVerification, @NonNull ImageView ivCloseBanner,
      @NonNull ImageView ivGosUslugiIcon, @NonNull LinearLayout llBlockList,
      @NonNull BannerCarouselView psvCarouselBanners, @NonNull OfferCarouselView psvCarouselOffers,
      @NonNull ProgressView pvLoad, @NonNull CustomSwipeToRefresh srlContent,
      @NonNull TextView tvBtnText, @NonNull MaterialTextView tvGosUslugiBannerDescription,
      @NonNull MaterialTextView tvGosUslugiBannerTitle, @NonNull BalanceView vBalance,
      @NonNull PaymentTariffDateSumView vTariffPaymentDate, @NonNull UserView vUserView,
      @NonNull WalletBalanceView vWalletBalance, @NonNull WalletMainBannerView vWalletBanner) {
    this.rootView = rootView;
    this.btnGosUslugiConfirm = btnGosUslugiConfirm;
    this.btnSettings = btnSettings;
    this.clEsiaVerification = clEsiaVerification;
    this.ivCloseBanner = ivCloseBanner;
    this.ivGosUslugiIcon = ivGosUslugiIcon;
    this.llBlockList = llBlockList;
    this.psvCarouselBanners = psvCarouselBanners;
    this.psvCarouselOffers = psvCarouselOffers;
    this.pvLoad = pvLoad;
    this.srlContent = srlContent;
    this.tvBtnText = tvBtnText;
    this.tvGosUslugiBannerDescription = tvGosUslugiBannerDescription;
    this.tvGosUslugiBannerTitle = tvGosUslugiBannerTitle;
    this.vBalance = vBalance;
    this.vTariffPaymentDate = vTariffPaymentDate;
    this.vUserView = vUserView;
    this.vWalletBalance = vWalletBalance;
    this.vWalletBanner = vWalletBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and the caller must place
   * getRoot() into its container.
   */
  @NonNull
  public static FragmentMyWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching, when requested, goes through the single
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_my_win, parent, false);
    // With attachToParent true and a null parent, this line would throw, so callers that attach
    // must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and falls to the throw; completing all
    // 18 checks is the only way to return normally.
    missingId: {
      // Reassigning id before each lookup is what lets the throw report the exact view that
      // failed, not the last one tried.
      id = R.id.btnGosUslugiConfirm;
      MaterialButton btnGosUslugiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnGosUslugiConfirm == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      RelativeLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.clEsiaVerification;
      ConstraintLayout clEsiaVerification = ViewBindings.findChildViewById(rootView, id);
      if (clEsiaVerification == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.ivGosUslugiIcon;
      ImageView ivGosUslugiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGosUslugiIcon == null) {
        break missingId;
      }

      id = R.id.llBlockList;
      LinearLayout llBlockList = ViewBindings.findChildViewById(rootView, id);
      if (llBlockList == null) {
        break missingId;
      }

      id = R.id.psvCarouselBanners;
      BannerCarouselView psvCarouselBanners = ViewBindings.findChildViewById(rootView, id);
      if (psvCarouselBanners == null) {
        break missingId;
      }

      id = R.id.psvCarouselOffers;
      OfferCarouselView psvCarouselOffers = ViewBindings.findChildViewById(rootView, id);
      if (psvCarouselOffers == null) {
        break missingId;
      }

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      // Lookups are done through ViewBindings.findChildViewById, which searches under rootView for
      // the id, so each field must sit somewhere inside that tree.
      id = R.id.srlContent;
      CustomSwipeToRefresh srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvGosUslugiBannerDescription;
      MaterialTextView tvGosUslugiBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGosUslugiBannerDescription == null) {
        break missingId;
      }

      id = R.id.tvGosUslugiBannerTitle;
      MaterialTextView tvGosUslugiBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGosUslugiBannerTitle == null) {
        break missingId;
      }

      id = R.id.vBalance;
      BalanceView vBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBalance == null) {
        break missingId;
      }

      id = R.id.vTariffPaymentDate;
      PaymentTariffDateSumView vTariffPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (vTariffPaymentDate == null) {
        break missingId;
      }

      id = R.id.vUserView;
      UserView vUserView = ViewBindings.findChildViewById(rootView, id);
      if (vUserView == null) {
        break missingId;
      }

      id = R.id.vWalletBalance;
      WalletBalanceView vWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (vWalletBalance == null) {
        break missingId;
      }

      id = R.id.vWalletBanner;
      WalletMainBannerView vWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (vWalletBanner == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup; a root of another type fails here with
      // a ClassCastException instead.
      return new FragmentMyWinBinding((FrameLayout) rootView, btnGosUslugiConfirm, btnSettings,
          clEsiaVerification, ivCloseBanner, ivGosUslugiIcon, llBlockList, psvCarouselBanners,
          psvCarouselOffers, pvLoad, srlContent, tvBtnText, tvGosUslugiBannerDescription,
          tvGosUslugiBannerTitle, vBalance, vTariffPaymentDate, vUserView, vWalletBalance,
          vWalletBanner);
    }
    // For example, if every view through tvGosUslugiBannerTitle is found but vBalance is absent,
    // id is R.id.vBalance, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
