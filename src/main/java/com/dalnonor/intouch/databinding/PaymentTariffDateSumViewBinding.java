/*
 * Binds R.layout.payment_tariff_date_sum_view: a LinearLayout root holding three LinearLayouts, a
 * ShimmerFrameLayout and four TextViews. Inflation and binding follow one path. inflate creates
 * the tree unattached, optionally adds it to the parent, and passes it to bind, which fetches all
 * eight children or throws. The fields are public and final, so callers read and change the views
 * directly but never replace them.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the tariff and next charge block, with its loading shimmer.
 */
public final class PaymentTariffDateSumViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaymentDateSum;

  @NonNull
  public final LinearLayout llSumTariffDate;

  @NonNull
  public final LinearLayout llSumTariffName;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvTariffDateDescription;

  @NonNull
  public final TextView tvTariffDateSumValue;

  @NonNull
  public final TextView tvTariffTitle;

  @NonNull
  public final TextView tvTariffValue;

  private PaymentTariffDateSumViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaymentDateSum, @NonNull LinearLayout llSumTariffDate,
      @NonNull LinearLayout llSumTariffName, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvTariffDateDescription, @NonNull TextView tvTariffDateSumValue,
      @NonNull TextView tvTariffTitle, @NonNull TextView tvTariffValue) {
    this.rootView = rootView;
    this.llPaymentDateSum = llPaymentDateSum;
    this.llSumTariffDate = llSumTariffDate;
    this.llSumTariffName = llSumTariffName;
    this.shimmer = shimmer;
    this.tvTariffDateDescription = tvTariffDateDescription;
    this.tvTariffDateSumValue = tvTariffDateSumValue;
    this.tvTariffTitle = tvTariffTitle;
    this.tvTariffValue = tvTariffValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTariffDateSumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTariffDateSumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id fixes which XML is read; every id searched in bind must exist in that file, or
    // each bind call throws.
    View root = inflater.inflate(R.layout.payment_tariff_date_sum_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTariffDateSumViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. A missing view stops the chain at once, so later views are
    // never searched. id still holds the failing one, and its full resource name ends up in the
    // exception.
    missingId: {
      id = R.id.llPaymentDateSum;
      // findChildViewById searches every descendant below the root, so these layouts may be nested
      // at any depth, but never the root itself.
      LinearLayout llPaymentDateSum = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDateSum == null) {
        break missingId;
      }

      id = R.id.llSumTariffDate;
      LinearLayout llSumTariffDate = ViewBindings.findChildViewById(rootView, id);
      if (llSumTariffDate == null) {
        break missingId;
      }

      id = R.id.llSumTariffName;
      LinearLayout llSumTariffName = ViewBindings.findChildViewById(rootView, id);
      if (llSumTariffName == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvTariffDateDescription;
      TextView tvTariffDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDateDescription == null) {
        break missingId;
      }

      id = R.id.tvTariffDateSumValue;
      TextView tvTariffDateSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDateSumValue == null) {
        break missingId;
      }

      id = R.id.tvTariffTitle;
      TextView tvTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTitle == null) {
        break missingId;
      }

      id = R.id.tvTariffValue;
      TextView tvTariffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffValue == null) {
        break missingId;
      }

      // Arguments follow declaration order. Several share the type LinearLayout or TextView, so
      // swapping two still compiles; reordering the fields means keeping these arguments in step
      // by hand.
      return new PaymentTariffDateSumViewBinding((LinearLayout) rootView, llPaymentDateSum,
          llSumTariffDate, llSumTariffName, shimmer, tvTariffDateDescription, tvTariffDateSumValue,
          tvTariffTitle, tvTariffValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
