/*
 * Gives typed access to the two views of fragment_authorized: a bottom navigation bar and a frame
 * container. The inflate overloads create the layout and delegate to bind. bind verifies both ids
 * and returns the binding, or throws with the missing id's resource name. No toolbar is included
 * here, so nothing nested is bound.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.dalnonor.intouch.R;

/**
 * Holds the authorized main screen: the tab screens above the bottom navigation.
 */
public final class FragmentAuthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bnvNavigation;

  /**
   * A plain FrameLayout; what it shows is decided by the code that uses this binding.
   */
  @NonNull
  public final FrameLayout flTabContainer;

  private FragmentAuthorizedBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bnvNavigation, @NonNull FrameLayout flTabContainer) {
    this.rootView = rootView;
    this.bnvNavigation = bnvNavigation;
    this.flTabContainer = flTabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the view is added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizedBinding bind(@NonNull View rootView) {
    int id;
    // bnvNavigation is checked before flTabContainer, so if both are missing only bnvNavigation is
    // named.
    missingId: {
      id = R.id.bnvNavigation;
      BottomNavigationView bnvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bnvNavigation == null) {
        break missingId;
      }

      // Lookups search the views under rootView; if the root's own id matched, it would not count
      // as this child.
      id = R.id.flTabContainer;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentAuthorizedBinding((LinearLayout) rootView, bnvNavigation, flTabContainer);
    }
    // The resource name has the form package:id/flTabContainer when only the container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
