/*
 * Binds fragment_game_select_detail: a FrameLayout root with the game toolbar include, a
 * background image and the rvSelectDetail list. The path is inflate, then bind, which searches
 * three IDs in order under the root. It returns a binding only when every one is found and
 * otherwise throws with the missing name.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds the list of spare pieces to choose for sharing.
 */
public final class FragmentGameSelectDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvSelectDetail;

  /**
   * Holds views already checked by bind; all fields are final, so the binding never changes after
   * creation.
   */
  private FragmentGameSelectDetailBinding(@NonNull FrameLayout rootView, @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground, @NonNull RecyclerView rvSelectDetail) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvSelectDetail = rvSelectDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays the layout's own view. When attachToParent is
    // true, addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_select_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSelectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar include is checked first, so if both it and rvSelectDetail are missing, the
      // message names includeToolbar.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeGameToolbarBinding binding_includeToolbar = IncludeGameToolbarBinding.bind(includeToolbar);

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvSelectDetail;
      RecyclerView rvSelectDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectDetail == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root cast must match the layout's actual
      // root class.
      return new FragmentGameSelectDetailBinding((FrameLayout) rootView, binding_includeToolbar, ivBackground, rvSelectDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
