/*
 * Binds fragment_beautiful_number, a LinearLayout with a filter button, an included toolbar, a
 * progress view and a RecyclerView, to typed fields. inflate creates the layout and hands its root
 * to bind. bind checks the four ids in order and either builds an instance holding them all or
 * throws with the name of the first id missing.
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
import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the beautiful numbers on sale and the filter button.
 */
public final class FragmentBeautifulNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is only exposed here; what pressing it does is wired by whoever holds the binding.
   */
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * ProgressView is an app class; only its presence and class are checked by bind.
   */
  @NonNull
  public final ProgressView pvLoad;

  /**
   * The list's adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvNumbers;

  private FragmentBeautifulNumberBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFilter, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressView pvLoad, @NonNull RecyclerView rvNumbers) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.includeToolbar = includeToolbar;
    this.pvLoad = pvLoad;
    this.rvNumbers = rvNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautifulNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent, no attaching, and so no container layout params
    // on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautifulNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only if asked. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beautiful_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautifulNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks out with id
    // naming that view.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // Fetched as a plain View, because it is the root of the included layout and is bound on the
      // next step.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A nested binding for the toolbar; its own lookups run before pvLoad and rvNumbers are
      // checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      // All four views exist here, and the root must be a LinearLayout or the cast throws.
      return new FragmentBeautifulNumberBinding((LinearLayout) rootView, btnFilter, binding_includeToolbar, pvLoad, rvNumbers);
    }
    // Example: with pvLoad missing, the lookups for btnFilter and includeToolbar pass and the
    // message names package:id/pvLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
