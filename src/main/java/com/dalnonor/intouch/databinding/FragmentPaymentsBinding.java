/*
 * Turns the payments layout into typed references to its views, either by inflating
 * fragment_payments itself or by wrapping a view tree that was already inflated. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order. It builds the
 * binding only when every lookup succeeds, and otherwise throws an exception naming the first view
 * that was not found. All references are final, so an instance stays tied to the one view tree it
 * was bound to.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.BankCardView;
import com.dalnonor.intouch.control.PhoneEnterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the card top-up: phone, amount, the bank card and the buttons.
 */
public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAutopayments;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final BankCardView vBankCardView;

  @NonNull
  public final PhoneEnterView vPhoneEnter;

  private FragmentPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAutopayments, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etAmount, @NonNull IncludeTabsToolbarBinding includeToolbar,
      @NonNull TextInputLayout tilAmount, @NonNull BankCardView vBankCardView,
      @NonNull PhoneEnterView vPhoneEnter) {
    this.rootView = rootView;
    this.btnAutopayments = btnAutopayments;
    this.btnNext = btnNext;
    this.etAmount = etAmount;
    this.includeToolbar = includeToolbar;
    this.tilAmount = tilAmount;
    this.vBankCardView = vBankCardView;
    this.vPhoneEnter = vPhoneEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attaching is left
    // to the next step, so both paths reach the same bind call.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor; id always holds the last id tried,
    // which after a break is the missing one.
    missingId: {
      id = R.id.btnAutopayments;
      MaterialButton btnAutopayments = ViewBindings.findChildViewById(rootView, id);
      if (btnAutopayments == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the include view was found, so the nested bind never gets null, and an
      // exception it throws passes straight out of this method.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.vBankCardView;
      BankCardView vBankCardView = ViewBindings.findChildViewById(rootView, id);
      if (vBankCardView == null) {
        break missingId;
      }

      id = R.id.vPhoneEnter;
      PhoneEnterView vPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneEnter == null) {
        break missingId;
      }

      return new FragmentPaymentsBinding((LinearLayout) rootView, btnAutopayments, btnNext,
          etAmount, binding_includeToolbar, tilAmount, vBankCardView, vPhoneEnter);
    }
    // For example, if both buttons are found but etAmount is not, id still holds R.id.etAmount,
    // the message names that resource, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
