/*
 * Binds the screen_settings_divider layout, whose root is a FrameLayout with no child views
 * referenced by ID. Both inflate methods end in bind, which rejects null and casts the root.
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

public final class ScreenSettingsDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ScreenSettingsDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the view is added to it below.
    View root = inflater.inflate(R.layout.screen_settings_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsDividerBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView"; a root of another type makes the
    // cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenSettingsDividerBinding((FrameLayout) rootView);
  }
}
