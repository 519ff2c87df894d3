/*
 * Binds R.layout.rate_view: the FrameLayout root plus a LinearLayout, a CardView, a
 * ShimmerFrameLayout and a TextView. inflate builds the tree unattached, adds it to the parent on
 * request, and delegates to bind. bind looks up the four children and throws if any is absent. No
 * view state is set here; everything the views show comes from the XML or from callers using the
 * public fields.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the tariff block: the tariff name, the loading shimmer and the refresh card.
 */
public final class RateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clRate;

  @NonNull
  public final CardView cvRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvTariffName;

  private RateViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clRate,
      @NonNull CardView cvRefresh, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.clRate = clRate;
    this.cvRefresh = cvRefresh;
    this.shimmer = shimmer;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // then casts to FrameLayout. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is clRate, cvRefresh, shimmer, tvTariffName, and id is reassigned before each.
    // The thrown message therefore names the first absent view: if cvRefresh and shimmer are both
    // gone, only cvRefresh is reported.
    missingId: {
      id = R.id.clRate;
      LinearLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.cvRefresh;
      CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      return new RateViewBinding((FrameLayout) rootView, clRate, cvRefresh, shimmer, tvTariffName);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
