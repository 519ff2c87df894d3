/*
 * Binds the push detail layout to its open button, included toolbar, body and title, either by
 * inflating fragment_push_detail or by taking a root inflated elsewhere. bind checks those four
 * views in that order and throws on the first one it cannot find, so callers either receive a
 * complete binding or an exception.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds a push notification's title and text, and the button to its screen.
 */
public final class FragmentPushDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private FragmentPushDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOpen, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.includeToolbar = includeToolbar;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so this call never attaches.
    View root = inflater.inflate(R.layout.fragment_push_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, which is what the message after the
    // block reports.
    missingId: {
      id = R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding before tvBody and tvTitle are looked up.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPushDetailBinding((LinearLayout) rootView, btnOpen, binding_includeToolbar, tvBody, tvTitle);
    }
    // If btnOpen is missing, it is the first lookup, so the message names R.id.btnOpen and nothing
    // else is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
