/*
 * Binds R.layout.shop_days_layout: a LinearLayout root with two TextViews, tvDay and tvTime. Each
 * inflate call yields a fresh tree and a fresh binding, with no state shared between them. bind
 * throws if either TextView is absent.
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

import com.dalnonor.intouch.R;

/**
 * Holds one row of an office's working hours: the day and the time.
 */
public final class ShopDaysLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  private ShopDaysLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate passes a null parent, so the layout_ attributes on the XML root are
    // dropped. The caller must set LayoutParams when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_days_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDaysLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tvDay is looked up before tvTime, so if both are missing the exception names tvDay.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both TextViews must lie below the root rather than be it, since the search starts at the
      // root's children.
      return new ShopDaysLayoutBinding((LinearLayout) rootView, tvDay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
