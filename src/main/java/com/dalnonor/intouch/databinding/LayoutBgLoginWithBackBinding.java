/*
 * Wraps the root FrameLayout of R.layout.layout_bg_login_with_back so callers get it through the
 * ViewBinding interface. Both inflate overloads build the view and hand it to bind, which only
 * casts the root, because this layout exposes no child ids.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnonor.intouch.R;

/**
 * Holds the login background header; it has no bound children.
 */
public final class LayoutBgLoginWithBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBgLoginWithBackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgLoginWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgLoginWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so the returned view is the layout's
    // own root rather than the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bg_login_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgLoginWithBackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBgLoginWithBackBinding((FrameLayout) rootView);
  }
}
