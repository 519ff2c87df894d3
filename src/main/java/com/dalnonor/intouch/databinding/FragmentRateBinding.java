/*
 * Binds the fragment_rate layout to typed references for its change button, quotas container,
 * three text views and the included toolbar's binding. inflate loads the layout and hands its root
 * to bind, which looks up each required child by ID in alphabetical field order. bind either
 * builds the holder or throws, naming the first ID it could not find. The fields are final and set
 * once, so a holder stays tied to the one view tree it was built from.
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

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds a tariff: its name, description, quotas, the details link and the change button.
 */
public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeRate;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llQuotas;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPdf;

  private FragmentRateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChangeRate, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llQuotas, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPdf) {
    this.rootView = rootView;
    this.btnChangeRate = btnChangeRate;
    this.includeToolbar = includeToolbar;
    this.llQuotas = llQuotas;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPdf = tvPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attach true it would return the parent
    // instead of the layout root, and bind needs the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before checking it, so a null result breaks out of this
    // block with id still naming the view that was missing.
    missingId: {
      id = R.id.btnChangeRate;
      MaterialButton btnChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRate == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped in its own binding before the
      // remaining lookups run.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llQuotas;
      LinearLayout llQuotas = ViewBindings.findChildViewById(rootView, id);
      if (llQuotas == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentRateBinding((LinearLayout) rootView, btnChangeRate, binding_includeToolbar, llQuotas, tvDescription, tvName, tvPdf);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPdf yields a message
    // ending in com.dalnonor.intouch:id/tvPdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
