/*
 * Collects the views of fragment_auto_payment behind typed fields: two buttons, two text inputs,
 * an included toolbar, a Spinner and a PhoneEnterView. Both inflate overloads funnel into bind.
 * bind looks up each id in the alphabetical order of the field names and stops at the first one
 * absent, throwing with its resource name. Otherwise it returns one binding that holds every view,
 * with none of them null.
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

import com.dalnonor.intouch.control.PhoneEnterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnonor.intouch.R;

/**
 * Holds an autopayment: its name, phone, amount, interval and the save and delete buttons.
 */
public final class FragmentAutoPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are required, so a layout without the delete button cannot be bound at all.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Only the field is exposed; reading its text and any parsing of the amount is left to the
   * caller.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * The binding exposes the Spinner as found and sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner spInterval;

  @NonNull
  public final PhoneEnterView vPhoneEnter;

  private FragmentAutoPaymentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSave, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etDescription, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull Spinner spInterval, @NonNull PhoneEnterView vPhoneEnter) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.includeToolbar = includeToolbar;
    this.spInterval = spInterval;
    this.vPhoneEnter = vPhoneEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. attachToParent true adds it
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, so reaching the code after it always means one
    // lookup failed.
    missingId: {
      // Order of checks: btnDelete, btnSave, etAmount, etDescription, includeToolbar, spInterval,
      // vPhoneEnter. The first absent one is the only one reported.
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar's root is wrapped in its own binding here. That binding, not the raw view, is
      // stored in the includeToolbar field.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.spInterval;
      Spinner spInterval = ViewBindings.findChildViewById(rootView, id);
      if (spInterval == null) {
        break missingId;
      }

      // PhoneEnterView is an app class; a view with this id but of another class throws
      // ClassCastException on assignment.
      id = R.id.vPhoneEnter;
      PhoneEnterView vPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneEnter == null) {
        break missingId;
      }

      // Eight arguments in the constructor's parameter order; swapping two views of the same type,
      // such as etAmount and etDescription, would still compile.
      return new FragmentAutoPaymentBinding((LinearLayout) rootView, btnDelete, btnSave, etAmount, etDescription, binding_includeToolbar, spInterval, vPhoneEnter);
    }
    // Example: if spInterval is missing, id holds R.id.spInterval and the message ends in
    // package:id/spInterval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
