/*
 * Holds typed references to the checkout button's child views: title and price texts, two
 * constraint Groups, a progress bar with its caption, and a shimmer container. Unlike the screen
 * layouts, this layout is inflated straight into a parent the caller supplies, and that parent
 * then serves as the root, so the binding never has a root of its own. bind checks each of the
 * seven children in a fixed order and throws on the first one that is absent.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayCheckoutButtonBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given. It is typed as a plain
   * View because the layout's children are added to an existing container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group yandexpayButtonContainer;

  @NonNull
  public final TextView yandexpayCheckoutButtonPrice;

  @NonNull
  public final TextView yandexpayCheckoutButtonTitle;

  @NonNull
  public final Group yandexpayCheckoutProgressIndicationGroup;

  @NonNull
  public final ProgressBar yandexpayProgressBar;

  @NonNull
  public final TextView yandexpayProgressIndicationTitle;

  @NonNull
  public final ShimmerFrameLayout yandexpayShimmer;

  private YandexpayCheckoutButtonBinding(@NonNull View rootView,
      @NonNull Group yandexpayButtonContainer, @NonNull TextView yandexpayCheckoutButtonPrice,
      @NonNull TextView yandexpayCheckoutButtonTitle,
      @NonNull Group yandexpayCheckoutProgressIndicationGroup,
      @NonNull ProgressBar yandexpayProgressBar, @NonNull TextView yandexpayProgressIndicationTitle,
      @NonNull ShimmerFrameLayout yandexpayShimmer) {
    this.rootView = rootView;
    this.yandexpayButtonContainer = yandexpayButtonContainer;
    this.yandexpayCheckoutButtonPrice = yandexpayCheckoutButtonPrice;
    this.yandexpayCheckoutButtonTitle = yandexpayCheckoutButtonTitle;
    this.yandexpayCheckoutProgressIndicationGroup = yandexpayCheckoutProgressIndicationGroup;
    this.yandexpayProgressBar = yandexpayProgressBar;
    this.yandexpayProgressIndicationTitle = yandexpayProgressIndicationTitle;
    this.yandexpayShimmer = yandexpayShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is only annotated, so a null would otherwise reach the inflater; this check
    // turns it into a NullPointerException carrying the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The views become parent's children, so bind(parent) can find them there.
    inflater.inflate(R.layout.yandexpay_checkout_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // missing ID. For example, if the price text is absent, id is
    // R.id.yandexpay_checkout_button_price and the later lookups are skipped.
    missingId: {
      id = R.id.yandexpay_button_container;
      Group yandexpayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayButtonContainer == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button_price;
      TextView yandexpayCheckoutButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButtonPrice == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button_title;
      TextView yandexpayCheckoutButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButtonTitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_progress_indication_group;
      Group yandexpayCheckoutProgressIndicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutProgressIndicationGroup == null) {
        break missingId;
      }

      id = R.id.yandexpay_progress_bar;
      ProgressBar yandexpayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayProgressBar == null) {
        break missingId;
      }

      id = R.id.yandexpay_progress_indication_title;
      TextView yandexpayProgressIndicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayProgressIndicationTitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_shimmer;
      ShimmerFrameLayout yandexpayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayShimmer == null) {
        break missingId;
      }

      return new YandexpayCheckoutButtonBinding(rootView, yandexpayButtonContainer,
          yandexpayCheckoutButtonPrice, yandexpayCheckoutButtonTitle,
          yandexpayCheckoutProgressIndicationGroup, yandexpayProgressBar,
          yandexpayProgressIndicationTitle, yandexpayShimmer);
    }
    // Turns the numeric ID into its resource name so the exception message says which view was
    // absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
