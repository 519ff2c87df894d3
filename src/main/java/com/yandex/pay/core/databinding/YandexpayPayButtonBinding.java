/*
 * Holds typed references to the pay button's children: avatar and logo images, the card-number
 * text, the yandexpayPayNonePersonalizedText text, and a YandexPlusPointsView. The layout is
 * inflated into a required parent that doubles as the binding's root. bind verifies all five
 * children in a fixed order and throws with the name of the first absent one.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.YandexPlusPointsView;

public final class YandexpayPayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView yandexpayAvatar;

  @NonNull
  public final TextView yandexpayCardNumber;

  @NonNull
  public final ImageView yandexpayLogo;

  @NonNull
  public final TextView yandexpayPayNonePersonalizedText;

  /**
   * Uses the ypay prefix, unlike the other fields, matching its ID ypay_plus_text, which bind
   * looks up last.
   */
  @NonNull
  public final YandexPlusPointsView ypayPlusText;

  private YandexpayPayButtonBinding(@NonNull View rootView, @NonNull ImageView yandexpayAvatar,
      @NonNull TextView yandexpayCardNumber, @NonNull ImageView yandexpayLogo,
      @NonNull TextView yandexpayPayNonePersonalizedText, @NonNull YandexPlusPointsView ypayPlusText) {
    this.rootView = rootView;
    this.yandexpayAvatar = yandexpayAvatar;
    this.yandexpayCardNumber = yandexpayCardNumber;
    this.yandexpayLogo = yandexpayLogo;
    this.yandexpayPayNonePersonalizedText = yandexpayPayNonePersonalizedText;
    this.ypayPlusText = ypayPlusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views, so bind(parent) can find them and the
    // return value of inflate is not needed.
    inflater.inflate(R.layout.yandexpay_pay_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayPayButtonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, card number, logo, text, then the plus view. If both the logo and
    // the plus view are missing, the exception names only yandexpay_logo, because the block exits
    // at the first null.
    missingId: {
      id = R.id.yandexpay_avatar;
      ImageView yandexpayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatar == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_number;
      TextView yandexpayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardNumber == null) {
        break missingId;
      }

      id = R.id.yandexpay_logo;
      ImageView yandexpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayLogo == null) {
        break missingId;
      }

      id = R.id.yandexpay_pay_none_personalized_text;
      TextView yandexpayPayNonePersonalizedText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPayNonePersonalizedText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_text;
      YandexPlusPointsView ypayPlusText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView is stored as given, with no cast,
      // since the root can be any View.
      return new YandexpayPayButtonBinding(rootView, yandexpayAvatar, yandexpayCardNumber,
          yandexpayLogo, yandexpayPayNonePersonalizedText, ypayPlusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
