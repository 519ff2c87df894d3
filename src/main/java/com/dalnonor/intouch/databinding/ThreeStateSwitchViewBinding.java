/*
 * Binds the three_state_switch_view layout, whose root is a FrameLayout, to typed fields for its
 * four children: flSwitchBg, ivLock, rclSwitch and vBg. Both inflate methods inflate the layout
 * and delegate to bind. bind resolves the children in order and either returns a holder or throws
 * with the resource name of the first missing id. The views are fixed at construction and exposed
 * as public final fields.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.RoundedCornerLayout;

public final class ThreeStateSwitchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSwitchBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RoundedCornerLayout rclSwitch;

  @NonNull
  public final View vBg;

  private ThreeStateSwitchViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSwitchBg, @NonNull ImageView ivLock,
      @NonNull RoundedCornerLayout rclSwitch, @NonNull View vBg) {
    this.rootView = rootView;
    this.flSwitchBg = flSwitchBg;
    this.ivLock = ivLock;
    this.rclSwitch = rclSwitch;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeStateSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeStateSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, so bind always
    // receives the right view. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.three_state_switch_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeStateSwitchViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flSwitchBg;
      FrameLayout flSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchBg == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rclSwitch;
      // The lookup result is assigned to a RoundedCornerLayout local. If the layout gives this id
      // another view type, this line throws ClassCastException rather than reporting a missing
      // view.
      RoundedCornerLayout rclSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rclSwitch == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout's root is
      // some other type.
      return new ThreeStateSwitchViewBinding((FrameLayout) rootView, flSwitchBg, ivLock, rclSwitch,
          vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
