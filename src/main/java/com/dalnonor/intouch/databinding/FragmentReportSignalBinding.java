/*
 * Binds the fragment_report_signal layout into one holder with a send button, two text inputs, two
 * spinners, the e-mail field's TextInputLayout and the included toolbar binding. Both inflate
 * variants end in bind, which resolves each child under the root by ID in alphabetical field order
 * and throws on the first one absent. The holder keeps no other state, and its fields are fixed
 * once construction finishes.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dalnonor.intouch.R;

/**
 * Holds the signal report: its topic, region, e-mail, description and send button.
 */
public final class FragmentReportSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final Spinner spRegion;

  @NonNull
  public final Spinner spTopic;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentReportSignalBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend, @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etEmail, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull Spinner spRegion, @NonNull Spinner spTopic, @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.includeToolbar = includeToolbar;
    this.spRegion = spRegion;
    this.spTopic = spTopic;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_signal, parent, false);
    // The view is attached only on request, after inflating with attach false, so the binding
    // always wraps the layout root rather than the parent; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSignalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: a missing view jumps past the constructor call to
    // the throw below, carrying its ID in id. For example, if btnSend and etDescription are
    // present but etEmail is absent, the jump happens with id equal to R.id.etEmail.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.spRegion;
      Spinner spRegion = ViewBindings.findChildViewById(rootView, id);
      if (spRegion == null) {
        break missingId;
      }

      id = R.id.spTopic;
      Spinner spTopic = ViewBindings.findChildViewById(rootView, id);
      if (spTopic == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      // The e-mail TextInputLayout is resolved separately from etEmail, and both must exist for
      // bind to succeed.
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The toolbar is passed as its binding wrapper, not as the raw View found above.
      return new FragmentReportSignalBinding((LinearLayout) rootView, btnSend, etDescription, etEmail, binding_includeToolbar, spRegion, spTopic, tilEmail);
    }
    // Reached only through a break, and it throws instead of returning null, so a caller never
    // receives a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
