/*
 * Binds the discount rules layout, which holds just a toolbar include and a list, to typed fields.
 * inflate builds the tree from fragment_qr_terms and passes it to bind, which looks up both
 * children in order and throws on the first that is missing.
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

import com.dalnonor.intouch.R;

/**
 * Holds the rules of a discount.
 */
public final class FragmentQrTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvRules;

  private FragmentQrTermsBinding(@NonNull LinearLayout rootView, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull RecyclerView rvRules) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rvRules = rvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the flag is applied by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_qr_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrTermsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup tried, which after a break is the missing view.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wraps the include in its own binding before rvRules is looked up.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.rvRules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      return new FragmentQrTermsBinding((LinearLayout) rootView, binding_includeToolbar, rvRules);
    }
    // With rvRules absent, id is R.id.rvRules and the message names it; the root still has to be a
    // LinearLayout for the earlier cast to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
