/*
 * Holds typed references to the payment screen, a ConstraintLayout root holding a CardItemView, a
 * CheckoutButton, a HeaderView and a license agreement text. The inflate overloads build the
 * layout and pass its root to bind. bind looks up the four children by ID in a fixed order and
 * either returns a binding over them or throws naming the first missing ID. getRoot returns the
 * ConstraintLayout itself.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.CardItemView;
import com.yandex.pay.core.ui.views.CheckoutButton;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemView yandexpayCardItem;

  @NonNull
  public final CheckoutButton yandexpayCheckoutButton;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  @NonNull
  public final TextView yandexpayLicenseAgreementText;

  private YandexpayPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemView yandexpayCardItem, @NonNull CheckoutButton yandexpayCheckoutButton,
      @NonNull HeaderView yandexpayHeaderView, @NonNull TextView yandexpayLicenseAgreementText) {
    this.rootView = rootView;
    this.yandexpayCardItem = yandexpayCardItem;
    this.yandexpayCheckoutButton = yandexpayCheckoutButton;
    this.yandexpayHeaderView = yandexpayHeaderView;
    this.yandexpayLicenseAgreementText = yandexpayLicenseAgreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added below by addView only
    // when the flag is true, and a null parent with true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.yandexpay_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can report the failed one. For
    // example, if only the license text is missing, three lookups succeed and id ends as
    // R.id.yandexpay_license_agreement_text.
    missingId: {
      id = R.id.yandexpay_card_item;
      CardItemView yandexpayCardItem = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItem == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button;
      CheckoutButton yandexpayCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButton == null) {
        break missingId;
      }

      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      id = R.id.yandexpay_license_agreement_text;
      TextView yandexpayLicenseAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayLicenseAgreementText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new YandexpayPaymentFragmentBinding((ConstraintLayout) rootView, yandexpayCardItem,
          yandexpayCheckoutButton, yandexpayHeaderView, yandexpayLicenseAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
