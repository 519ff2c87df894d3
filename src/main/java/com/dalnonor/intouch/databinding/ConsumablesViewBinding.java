/*
 * Holds typed references into the consumables_view layout: three QuotaProgressView widgets, a
 * shimmer container and refresh, header and content groups under a LinearLayout root. The inflate
 * overloads create the layout and pass its root to bind, which searches for ten children in field
 * order. Nine are required and stop binding with a NullPointerException when absent; ivBtnMore
 * alone may be null, so code using it must check first.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.QuotaProgressView;

public final class ConsumablesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRefresh;

  @NonNull
  public final FrameLayout flHeader;

  @Nullable
  public final ImageView ivBtnMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQuotas;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final QuotaProgressView qpvInternet;

  @NonNull
  public final QuotaProgressView qpvMinutes;

  @NonNull
  public final QuotaProgressView qpvSms;

  /**
   * The binding only holds the ShimmerFrameLayout and starts or stops no animation; that is left
   * to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Arguments follow the lookup order in bind, with ivBtnMore passed as a possibly null value
   * between flHeader and llContent.
   */
  private ConsumablesViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRefresh,
      @NonNull FrameLayout flHeader, @Nullable ImageView ivBtnMore, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llQuotas, @NonNull LinearLayout llRefresh,
      @NonNull QuotaProgressView qpvInternet, @NonNull QuotaProgressView qpvMinutes,
      @NonNull QuotaProgressView qpvSms, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.cvRefresh = cvRefresh;
    this.flHeader = flHeader;
    this.ivBtnMore = ivBtnMore;
    this.llContent = llContent;
    this.llQuotas = llQuotas;
    this.llRefresh = llRefresh;
    this.qpvInternet = qpvInternet;
    this.qpvMinutes = qpvMinutes;
    this.qpvSms = qpvSms;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumablesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumablesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater so that bind searches the new root; parent must be non-null
    // when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.consumables_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumablesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvRefresh;
      CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      id = R.id.ivBtnMore;
      // No null check follows, so a missing ivBtnMore never leaves the block, and id is
      // overwritten by the next lookup, so it can never be named in the error message.
      ImageView ivBtnMore = ViewBindings.findChildViewById(rootView, id);

      // Example: with ivBtnMore and llContent both absent, the break happens here with id holding
      // R.id.llContent, and the message names llContent.
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llQuotas;
      LinearLayout llQuotas = ViewBindings.findChildViewById(rootView, id);
      if (llQuotas == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.qpvInternet;
      QuotaProgressView qpvInternet = ViewBindings.findChildViewById(rootView, id);
      if (qpvInternet == null) {
        break missingId;
      }

      id = R.id.qpvMinutes;
      QuotaProgressView qpvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (qpvMinutes == null) {
        break missingId;
      }

      id = R.id.qpvSms;
      QuotaProgressView qpvSms = ViewBindings.findChildViewById(rootView, id);
      if (qpvSms == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only when the nine required lookups succeeded; the root must be a LinearLayout for
      // the cast to pass, or ClassCastException is thrown.
      return new ConsumablesViewBinding((LinearLayout) rootView, cvRefresh, flHeader, ivBtnMore,
          llContent, llQuotas, llRefresh, qpvInternet, qpvMinutes, qpvSms, shimmer);
    }
    // getResourceName yields the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
