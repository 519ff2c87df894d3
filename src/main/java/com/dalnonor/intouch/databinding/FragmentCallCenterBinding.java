/*
 * Wraps fragment_call_center, a LinearLayout with an included toolbar, a progress view and a
 * RecyclerView, into typed fields. Both inflate overloads produce the layout and delegate to bind.
 * bind checks the three ids and either returns the binding or throws with the missing id's
 * resource name.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.progress.ProgressView;

import com.dalnonor.intouch.R;

/**
 * Holds the contact centre's contacts under a toolbar.
 */
public final class FragmentCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * Held as given; showing or hiding it is the caller's job.
   */
  @NonNull
  public final ProgressView pvLoad;

  /**
   * Only the list view is held here; its adapter and items are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvContacts;

  private FragmentCallCenterBinding(@NonNull LinearLayout rootView, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressView pvLoad, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.pvLoad = pvLoad;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines rather than by the inflater. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallCenterBinding bind(@NonNull View rootView) {
    int id;
    // The order is includeToolbar, pvLoad, rvContacts, and the first absent view is the only one
    // named.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before pvLoad is checked, so any failure inside it
      // comes first.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // Every field is non-null here, matching its @NonNull mark, and the root cast requires a
      // LinearLayout.
      return new FragmentCallCenterBinding((LinearLayout) rootView, binding_includeToolbar, pvLoad, rvContacts);
    }
    // Example: if rvContacts is missing, the message ends in package:id/rvContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
