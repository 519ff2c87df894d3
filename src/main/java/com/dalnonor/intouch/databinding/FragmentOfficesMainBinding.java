/*
 * Binds the fragment_offices_main layout: a container, a tab strip, a progress view, a title and
 * an included tabs toolbar. inflate creates the tree, and bind looks up the five children by id.
 * The toolbar include is bound through IncludeTabsToolbarBinding, and bind throws on the first
 * missing child. Because each field is final and set only from bind, a returned instance always
 * refers to views that were present.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.progress.ProgressView;
import com.google.android.material.tabs.TabLayout;

import com.dalnonor.intouch.R;

/**
 * Holds the offices: list and map tabs above the SHOPS router's screens.
 */
public final class FragmentOfficesMainBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOfficesContainer;

  /**
   * This field holds the included toolbar's binding, so its inner views are reached through it
   * rather than from this class.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * ProgressView is found by id and assigned by its declared class. A view of another class with
   * this id fails with ClassCastException.
   */
  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final TabLayout tlOfficesTabs;

  @NonNull
  public final TextView tvTitle;

  private FragmentOfficesMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOfficesContainer, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressView pvLoad, @NonNull TabLayout tlOfficesTabs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flOfficesContainer = flOfficesContainer;
    this.includeToolbar = includeToolbar;
    this.pvLoad = pvLoad;
    this.tlOfficesTabs = tlOfficesTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_offices_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficesMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: flOfficesContainer, includeToolbar, pvLoad, tlOfficesTabs,
    // tvTitle. A break leaves id at the first one not found.
    missingId: {
      id = R.id.flOfficesContainer;
      FrameLayout flOfficesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOfficesContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar layout makes this call throw before pvLoad is looked up.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.tlOfficesTabs;
      TabLayout tlOfficesTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlOfficesTabs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Called only once all five lookups and the nested bind have succeeded.
      return new FragmentOfficesMainBinding((LinearLayout) rootView, flOfficesContainer, binding_includeToolbar, pvLoad, tlOfficesTabs, tvTitle);
    }
    // For example, if tlOfficesTabs is missing, three lookups pass and id is R.id.tlOfficesTabs.
    // The message then ends with id/tlOfficesTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
