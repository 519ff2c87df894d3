/*
 * Binds fragment_game_rules, a FrameLayout root with the game toolbar include, a background image
 * and the rvTerms list. inflate creates the views and hands the root to bind. bind looks up the
 * three IDs in order and returns a binding only when all are present; otherwise it throws with the
 * missing ID's name.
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
 * Holds the game rules list under the game toolbar. ivBackground is the screen background that
 * BaseGameFragment fills.
 */
public final class FragmentGameRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  /**
   * List view for the terms; this class sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvTerms;

  private FragmentGameRulesBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground,
      @NonNull RecyclerView rvTerms) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvTerms = rvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the result is a detached tree the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRulesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target. A null lookup breaks out past the return to the throw,
    // with id still naming that lookup.
    missingId: {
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

      id = R.id.rvTerms;
      RecyclerView rvTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvTerms == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, as the field type declares.
      return new FragmentGameRulesBinding((FrameLayout) rootView, binding_includeToolbar,
          ivBackground, rvTerms);
    }
    // For example, a missing rvTerms leaves id at R.id.rvTerms, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
