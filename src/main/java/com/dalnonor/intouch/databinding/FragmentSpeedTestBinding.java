/*
 * Binds the fragment_speed_test layout to a holder with two buttons, a progress bar, three text
 * views and the included toolbar's binding. inflate creates the view tree and passes its root to
 * bind. bind checks the required IDs one by one, so the order of the checks decides which ID a
 * failure reports. Once built, the holder only exposes the views and leaves all behaviour to the
 * code that reads its fields.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the speed test: the operator, the ping, the measured speeds, the start button and the report's.
 */
public final class FragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ProgressBar pbSpeed;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentSpeedTestBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnReport, @NonNull MaterialButton btnStart, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressBar pbSpeed, @NonNull TextView tvOperator, @NonNull TextView tvPing, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnStart = btnStart;
    this.includeToolbar = includeToolbar;
    this.pbSpeed = pbSpeed;
    this.tvOperator = tvOperator;
    this.tvPing = tvPing;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params suited to it, even though the
    // view is not attached at this step.
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a single throw site serve every lookup, and the last value written to id is
    // the one reported.
    missingId: {
      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before pbSpeed and the three
      // text views are checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.pbSpeed;
      ProgressBar pbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pbSpeed == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPing;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentSpeedTestBinding((LinearLayout) rootView, btnReport, btnStart, binding_includeToolbar, pbSpeed, tvOperator, tvPing, tvSpeed);
    }
    // The resource name is resolved only on failure, so a successful bind never performs this
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
