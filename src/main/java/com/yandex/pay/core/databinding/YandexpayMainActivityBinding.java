/*
 * Holds typed references to the main activity layout, a CoordinatorLayout root holding a
 * FragmentContainerView and a LinearLayout window. The inflate overloads build the tree and hand
 * its root to bind. bind finds the container and the window by ID and reuses the root for the
 * coordinator field, so getRoot and yandexpayCoordinator return the same object.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView yandexpayContainer;

  @NonNull
  public final CoordinatorLayout yandexpayCoordinator;

  @NonNull
  public final LinearLayout yandexpayWindowWithHandle;

  private YandexpayMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView yandexpayContainer,
      @NonNull CoordinatorLayout yandexpayCoordinator,
      @NonNull LinearLayout yandexpayWindowWithHandle) {
    this.rootView = rootView;
    this.yandexpayContainer = yandexpayContainer;
    this.yandexpayCoordinator = yandexpayCoordinator;
    this.yandexpayWindowWithHandle = yandexpayWindowWithHandle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent is used only for layout params;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.yandexpay_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yandexpay_container;
      FragmentContainerView yandexpayContainer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayContainer == null) {
        break missingId;
      }

      // The coordinator is the root view itself
      CoordinatorLayout yandexpayCoordinator = (CoordinatorLayout) rootView;

      // The coordinator is taken without a lookup and cannot be missing, so id is next reassigned
      // only here. A missing window therefore reports yandexpay_window_with_handle.
      id = R.id.yandexpay_window_with_handle;
      LinearLayout yandexpayWindowWithHandle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayWindowWithHandle == null) {
        break missingId;
      }

      // The same rootView is stored both as root and as coordinator. The casts require the root to
      // be a CoordinatorLayout; with any other root type, bind throws ClassCastException before it
      // reaches the window lookup.
      return new YandexpayMainActivityBinding((CoordinatorLayout) rootView, yandexpayContainer,
          yandexpayCoordinator, yandexpayWindowWithHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
