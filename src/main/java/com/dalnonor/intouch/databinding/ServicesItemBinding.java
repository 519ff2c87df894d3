/*
 * Binds the services_item layout: a TransformationLayout root holding a card, a switch, four text
 * views, a plain View and two wallet views from this app. Both inflate methods end in bind, which
 * looks each child up by ID in declaration order. Any missing child stops the lookups and throws
 * with that ID's resource name, so a binding exists only when all nine children are present. The
 * root is stored as both the private root and itemPosterTransformationLayout, and these are the
 * same object.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.wallet.WalletActiveInfo;
import com.dalnonor.intouch.control.wallet.WalletMainBannerView;
import com.skydoves.transformationlayout.TransformationLayout;

public final class ServicesItemBinding implements ViewBinding {
  @NonNull
  private final TransformationLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * Not looked up by ID; bind stores the cast root here, so it is the same view getRoot returns.
   */
  @NonNull
  public final TransformationLayout itemPosterTransformationLayout;

  @NonNull
  public final SwitchMaterial sStatus;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUnit;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final WalletActiveInfo vWalletActiveInfo;

  @NonNull
  public final WalletMainBannerView vWalletBanner;

  private ServicesItemBinding(@NonNull TransformationLayout rootView,
      @NonNull MaterialCardView cvContainer,
      @NonNull TransformationLayout itemPosterTransformationLayout,
      @NonNull SwitchMaterial sStatus, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvUnit, @NonNull View vStatus,
      @NonNull WalletActiveInfo vWalletActiveInfo, @NonNull WalletMainBannerView vWalletBanner) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.itemPosterTransformationLayout = itemPosterTransformationLayout;
    this.sStatus = sStatus;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vStatus = vStatus;
    this.vWalletActiveInfo = vWalletActiveInfo;
    this.vWalletBanner = vWalletBanner;
  }

  @Override
  @NonNull
  public TransformationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the failing child; for example, if
    // vWalletActiveInfo is absent, seven checks pass, id holds R.id.vWalletActiveInfo, and
    // vWalletBanner is never searched.
    int id;
    missingId: {
      id = R.id.cvContainer;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      // This cast runs after cvContainer is found and before sStatus is searched; a root of
      // another type throws ClassCastException here rather than a missing-view exception.
      TransformationLayout itemPosterTransformationLayout = (TransformationLayout) rootView;

      id = R.id.sStatus;
      SwitchMaterial sStatus = ViewBindings.findChildViewById(rootView, id);
      if (sStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vWalletActiveInfo;
      WalletActiveInfo vWalletActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (vWalletActiveInfo == null) {
        break missingId;
      }

      id = R.id.vWalletBanner;
      WalletMainBannerView vWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (vWalletBanner == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is passed twice, as rootView
      // and as itemPosterTransformationLayout.
      return new ServicesItemBinding((TransformationLayout) rootView, cvContainer,
          itemPosterTransformationLayout, sStatus, tvDescription, tvPrice, tvTitle, tvUnit, vStatus,
          vWalletActiveInfo, vWalletBanner);
    }
    // Reached only through a break; the resource name of the recorded ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
