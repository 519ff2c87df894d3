/*
 * Binds the fragment_history_main layout: a tab strip and a FrameLayout container. inflate creates
 * the tree, and bind checks that both children exist before building the object. A missing child
 * raises NullPointerException, so callers can use either field without a null check.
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

import com.google.android.material.tabs.TabLayout;

import com.dalnonor.intouch.R;

/**
 * Holds the history tab: the statistics and operations tabs above the HISTORY router's screens.
 */
public final class FragmentHistoryMainBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHistoryContainer;

  @NonNull
  public final TabLayout tlHistoryTabs;

  private FragmentHistoryMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHistoryContainer, @NonNull TabLayout tlHistoryTabs) {
    this.rootView = rootView;
    this.flHistoryContainer = flHistoryContainer;
    this.tlHistoryTabs = tlHistoryTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, it is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the searched id, so the code after
    // the block can name that view.
    missingId: {
      id = R.id.flHistoryContainer;
      FrameLayout flHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryContainer == null) {
        break missingId;
      }

      id = R.id.tlHistoryTabs;
      TabLayout tlHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlHistoryTabs == null) {
        break missingId;
      }

      // This is reached only after both lookups return non-null, so the constructor receives two
      // present views.
      return new FragmentHistoryMainBinding((LinearLayout) rootView, flHistoryContainer, tlHistoryTabs);
    }
    // For example, if flHistoryContainer is absent, the first check breaks with id equal to
    // R.id.flHistoryContainer, and the message names it in the form package:id/flHistoryContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
