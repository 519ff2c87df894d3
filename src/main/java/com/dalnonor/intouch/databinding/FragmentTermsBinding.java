/*
 * Gives typed access to the views of the fragment_terms layout. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id and wraps the
 * included toolbar in its own IncludeTabsToolbarBinding. Only then does it call the private
 * constructor, so every public field of a returned instance is set and final. If the layout lacks
 * any of these ids, bind throws instead of returning a partly filled binding.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

/**
 * Holds the invitation terms: a header picture that shrinks as the text scrolls, and the
 * buttons.
 */
public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnThanks;

  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * A nested binding, not a view: its getRoot() is the included toolbar's top view, and its ivBack
   * is the back arrow inside it.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDescription;

  private FragmentTermsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton btnThanks, @NonNull ConstraintLayout clBackground,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivBackground,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnThanks = btnThanks;
    this.clBackground = clBackground;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.nsvContent = nsvContent;
    this.tvDescription = tvDescription;
  }

  /**
   * Returns the root typed as FrameLayout rather than the plain View that ViewBinding declares, so
   * callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it; the inflater
   * is always told not to attach. When attachToParent is true this method adds the view itself, so
   * a null parent then throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // first required id that was not found, in the order written here.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById searches the views below rootView and never matches rootView itself.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnThanks;
      MaterialButton btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If the toolbar lacks its own ivBack, this nested bind throws before ivBackground,
      // nsvContent and tvDescription are checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a top view that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentTermsBinding((FrameLayout) rootView, btnSend, btnThanks, clBackground,
          binding_includeToolbar, ivBackground, nsvContent, tvDescription);
    }
    // getResourceName turns the int id into a name of the form package:id/btnThanks, so the
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
