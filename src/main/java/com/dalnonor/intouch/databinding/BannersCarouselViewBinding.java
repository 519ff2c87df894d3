/*
 * Binds the carousel view layout, whose FrameLayout root holds a PageScrollView, and exposes that
 * scroller as a field. inflate builds the view and hands it to bind, which either finds the
 * scroller or throws naming the missing id.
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

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.pagescrollview.PageScrollView;

public final class BannersCarouselViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageScrollView psvBanners;

  private BannersCarouselViewBinding(@NonNull FrameLayout rootView,
      @NonNull PageScrollView psvBanners) {
    this.rootView = rootView;
    this.psvBanners = psvBanners;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // parameters. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.banners_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersCarouselViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.psvBanners;
      PageScrollView psvBanners = ViewBindings.findChildViewById(rootView, id);
      if (psvBanners == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BannersCarouselViewBinding((FrameLayout) rootView, psvBanners);
    }
    // This line is reached only when psvBanners was not found under the root, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
