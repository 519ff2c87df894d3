/*
 * Binds the screen_settings_item layout: a FrameLayout root whose divider FrameLayout, two
 * ImageViews, RelativeLayout and TextView are each looked up by ID. Both inflate methods end in
 * bind, which checks the five children in declaration order. It returns a binding only when all
 * five are found; otherwise it throws, naming the first missing ID.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class ScreenSettingsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBlockName;

  private ScreenSettingsItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDivider,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMove, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvBlockName) {
    this.rootView = rootView;
    this.flDivider = flDivider;
    this.ivAdd = ivAdd;
    this.ivMove = ivMove;
    this.rlItem = rlItem;
    this.tvBlockName = tvBlockName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is added only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.screen_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if rlItem is missing, flDivider, ivAdd and ivMove
    // have already been found, id holds R.id.rlItem, tvBlockName is never looked up, and the
    // message names rlItem.
    int id;
    missingId: {
      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvBlockName;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ScreenSettingsItemBinding((FrameLayout) rootView, flDivider, ivAdd, ivMove, rlItem,
          tvBlockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
