/*
 * Binds the rates_shimmer layout, whose root is a CardView; no child views are referenced, so bind
 * only checks for null and casts the root.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalnonor.intouch.R;

public final class RatesShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private RatesShimmerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it below.
    View root = inflater.inflate(R.layout.rates_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesShimmerBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView"; a root that is not a CardView makes
    // the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatesShimmerBinding((CardView) rootView);
  }
}
