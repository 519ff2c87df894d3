/*
 * Binds the fragment_statistics layout to its e-mail detail button, a loading ProgressView, the
 * services RecyclerView and three text views under a LinearLayout root. The layout is inflated
 * unattached and optionally added to the parent. bind then checks six IDs in alphabetical order
 * and builds the holder only when all of them resolve. The fields never change afterwards, so a
 * holder stays bound to the one tree it was built from.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.progress.ProgressView;
import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the statistics of a period: its sums and the services' totals.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDetailByEmail;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvChargesSum;

  @NonNull
  public final TextView tvPaySum;

  @NonNull
  public final TextView tvPeriod;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDetailByEmail, @NonNull ProgressView pvLoad, @NonNull RecyclerView rvServices, @NonNull TextView tvChargesSum, @NonNull TextView tvPaySum, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.btnDetailByEmail = btnDetailByEmail;
    this.pvLoad = pvLoad;
    this.rvServices = rvServices;
    this.tvChargesSum = tvChargesSum;
    this.tvPaySum = tvPaySum;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // The view is added to the parent only when asked, and that needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with its own ID left in id, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.btnDetailByEmail;
      MaterialButton btnDetailByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailByEmail == null) {
        break missingId;
      }

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvServices;
      // The RecyclerView is only found here; this class sets no adapter or layout manager on it.
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvChargesSum;
      TextView tvChargesSum = ViewBindings.findChildViewById(rootView, id);
      if (tvChargesSum == null) {
        break missingId;
      }

      id = R.id.tvPaySum;
      TextView tvPaySum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySum == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast is the last check made; a root that is not a LinearLayout throws
      // ClassCastException even though every child was found.
      return new FragmentStatisticsBinding((LinearLayout) rootView, btnDetailByEmail, pvLoad, rvServices, tvChargesSum, tvPaySum, tvPeriod);
    }
    // If only tvPeriod is missing, every earlier lookup succeeds and id equals R.id.tvPeriod here,
    // which gives a message ending in id/tvPeriod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
