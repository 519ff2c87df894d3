/*
 * Finds the PageScrollView with id psvOffers inside R.layout.offers_carousel_view and keeps it
 * with the FrameLayout root. Both inflate overloads end in bind, which either returns a binding
 * holding both views or throws, naming the missing id. bind also works on a view inflated
 * elsewhere, as long as its root is a FrameLayout.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.pagescrollview.PageScrollView;
import com.dalnonor.intouch.R;

/**
 * Holds R.layout.offers_carousel_view: the paged offers carousel.
 */
public final class OffersCarouselViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageScrollView psvOffers;

  private OffersCarouselViewBinding(@NonNull FrameLayout rootView,
      @NonNull PageScrollView psvOffers) {
    this.rootView = rootView;
    this.psvOffers = psvOffers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build LayoutParams of the
    // parent's type from the XML's layout_ attributes, so they survive the later addView.
    View root = inflater.inflate(R.layout.offers_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. id holds the last id
    // tried, so the message names the view that was missing, such as the resource name of
    // R.id.psvOffers.
    missingId: {
      id = R.id.psvOffers;
      PageScrollView psvOffers = ViewBindings.findChildViewById(rootView, id);
      if (psvOffers == null) {
        break missingId;
      }

      return new OffersCarouselViewBinding((FrameLayout) rootView, psvOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
