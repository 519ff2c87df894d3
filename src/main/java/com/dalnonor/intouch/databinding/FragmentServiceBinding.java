/*
 * Binds the service-detail layout to typed view references so callers can reach each widget
 * without looking it up themselves. A caller gets an instance through inflate, which builds the
 * view tree and hands its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves every child by id and passes them to the private constructor. The binding then
 * holds each reference, and getRoot returns the top-level LinearLayout for the caller to attach or
 * show. A missing child stops construction with an exception, so a returned binding never has a
 * null field.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.control.wallet.WalletActiveInfo;
import com.dalnonor.intouch.control.wallet.WalletMainBannerView;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is also the object held in llServiceDetail, since bind
   * assigns both from the same root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView areaTitle;

  @NonNull
  public final MaterialButton btnChangeStatus;

  /**
   * Nested binding for the included toolbar layout, built from the include's root view rather than
   * kept as a plain View, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not found by lookup: bind casts the root itself to this type, so this is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout llServiceDetail;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final MaterialTextView tvArea;

  @NonNull
  public final MaterialTextView tvConditions;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceTitle;

  @NonNull
  public final MaterialTextView tvUnit;

  @NonNull
  public final WalletActiveInfo vWalletActiveInfo;

  @NonNull
  public final WalletMainBannerView vWalletBanner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentServiceBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView areaTitle,
      @NonNull MaterialButton btnChangeStatus, @NonNull IncludeTabsToolbarBinding includeToolbar,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llConditions, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llServiceDetail, @NonNull ProgressView pvLoad,
      @NonNull MaterialTextView tvArea, @NonNull MaterialTextView tvConditions,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvPriceTitle,
      @NonNull MaterialTextView tvUnit, @NonNull WalletActiveInfo vWalletActiveInfo,
      @NonNull WalletMainBannerView vWalletBanner) {
    this.rootView = rootView;
    this.areaTitle = areaTitle;
    this.btnChangeStatus = btnChangeStatus;
    this.includeToolbar = includeToolbar;
    this.linearLayout = linearLayout;
    this.llArea = llArea;
    this.llConditions = llConditions;
    this.llContent = llContent;
    this.llServiceDetail = llServiceDetail;
    this.pvLoad = pvLoad;
    this.tvArea = tvArea;
    this.tvConditions = tvConditions;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvUnit = tvUnit;
    this.vWalletActiveInfo = vWalletActiveInfo;
    this.vWalletBanner = vWalletBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and the result is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater use the parent to create layout
    // params for the root without adding it, so the root can be attached below or left detached.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the root is added
    // before bind runs, and bind does not depend on attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id in id before the null test, so a break out of this labeled block
    // leaves id naming exactly the absent view and skips the return below.
    missingId: {
      id = R.id.areaTitle;
      MaterialTextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.btnChangeStatus;
      MaterialButton btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the include's root was found; any failure inside
      // IncludeTabsToolbarBinding.bind propagates from here before the remaining lookups run.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llConditions;
      LinearLayout llConditions = ViewBindings.findChildViewById(rootView, id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own id can't be
      // found that way and the root is cast directly; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout llServiceDetail = (LinearLayout) rootView;

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.tvArea;
      MaterialTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      MaterialTextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      MaterialTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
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

      // Reached only when every lookup succeeded; the root cast here is the same one already done
      // for llServiceDetail.
      return new FragmentServiceBinding((LinearLayout) rootView, areaTitle, btnChangeStatus,
          binding_includeToolbar, linearLayout, llArea, llConditions, llContent, llServiceDetail,
          pvLoad, tvArea, tvConditions, tvDescription, tvName, tvPrice, tvPriceTitle, tvUnit,
          vWalletActiveInfo, vWalletBanner);
    }
    // getResourceName turns the id into a qualified name of the form package:id/entry, so an
    // absent tvPrice, for example, yields a message ending in ":id/tvPrice". Only the first
    // missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
