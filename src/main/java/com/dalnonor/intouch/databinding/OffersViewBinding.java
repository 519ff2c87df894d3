/*
 * Binds R.layout.offers_view: a LinearLayout root with a TextView, a RecyclerView, a
 * ShimmerFrameLayout and a CardView. inflate always creates the view unattached, adds it to the
 * parent on request, then calls bind. bind looks up the four children in a fixed order and stops
 * at the first that is absent. The public final fields are set once in the constructor, so they
 * always hold the views found at bind time.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the offers block: its title, the horizontal list, the loading shimmer and the refresh
 * card.
 */
public final class OffersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRefresh;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvTitle;

  private OffersViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRefresh,
      @NonNull RecyclerView rvOffers, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRefresh = cvRefresh;
    this.rvOffers = rvOffers;
    this.shimmer = shimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cvRefresh, rvOffers, shimmer, tvTitle. If two views are absent, only the first
    // in this order is reported, because id is overwritten before each lookup.
    missingId: {
      id = R.id.cvRefresh;
      CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new OffersViewBinding((LinearLayout) rootView, cvRefresh, rvOffers, shimmer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
