/*
 * Binds fragment_wallet: three Accordion views and the activation button under a LinearLayout
 * root. bind checks accordion1, accordion2 and accordion3, then the button. It constructs the
 * binding only if all four exist. The inflate methods inflate the layout and hand its root to
 * bind.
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

import com.dalnonor.intouch.control.wallet.Accordion;
import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

/**
 * Holds the wallet activation: three accordions with the terms and the activation button.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three accordions are separate fields with no list or index, so code that treats them alike
   * must name each one.
   */
  @NonNull
  public final Accordion accordion1;

  @NonNull
  public final Accordion accordion2;

  @NonNull
  public final Accordion accordion3;

  @NonNull
  public final MaterialButton vwActivateWalletButton;

  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull Accordion accordion1,
      @NonNull Accordion accordion2, @NonNull Accordion accordion3,
      @NonNull MaterialButton vwActivateWalletButton) {
    this.rootView = rootView;
    this.accordion1 = accordion1;
    this.accordion2 = accordion2;
    this.accordion3 = accordion3;
    this.vwActivateWalletButton = vwActivateWalletButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added as the last child of parent. When it is false
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out with id still set to it, so the message names exactly that view; for
    // example, accordion2 when only it is absent.
    missingId: {
      id = R.id.accordion1;
      Accordion accordion1 = ViewBindings.findChildViewById(rootView, id);
      if (accordion1 == null) {
        break missingId;
      }

      id = R.id.accordion2;
      Accordion accordion2 = ViewBindings.findChildViewById(rootView, id);
      if (accordion2 == null) {
        break missingId;
      }

      id = R.id.accordion3;
      Accordion accordion3 = ViewBindings.findChildViewById(rootView, id);
      if (accordion3 == null) {
        break missingId;
      }

      id = R.id.vwActivateWalletButton;
      MaterialButton vwActivateWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (vwActivateWalletButton == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; otherwise ClassCastException
      // follows even though every child was found.
      return new FragmentWalletBinding((LinearLayout) rootView, accordion1, accordion2, accordion3,
          vwActivateWalletButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
