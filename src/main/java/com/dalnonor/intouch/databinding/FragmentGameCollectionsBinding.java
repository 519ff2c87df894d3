/*
 * Binds the fragment_game_collections layout: a FrameLayout root with a ConstraintLayout content
 * area, a background image, a list, a title and the shared game toolbar include. inflate produces
 * the views and bind checks five IDs in declaration order, wrapping the toolbar include in
 * IncludeGameToolbarBinding. A missing ID ends binding with an exception, so a binding is never
 * returned partly filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds the game's collections screen. ivBackground is the screen background that
 * BaseGameFragment fills.
 */
public final class FragmentGameCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the nested binding made by IncludeGameToolbarBinding.bind, not the included view itself.
   */
  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final TextView tvTitle;

  private FragmentGameCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull IncludeGameToolbarBinding includeToolbar,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvCollections,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvCollections = rvCollections;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The root's layout_
    // attributes then get no LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The include is found as a plain View and passed on to IncludeGameToolbarBinding.bind; only
      // that nested binding is stored.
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

      id = R.id.rvCollections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast matches the declared root type; a layout whose root is another class
      // throws ClassCastException here.
      return new FragmentGameCollectionsBinding((FrameLayout) rootView, clContent,
          binding_includeToolbar, ivBackground, rvCollections, tvTitle);
    }
    // Example: if clContent and includeToolbar were found but ivBackground was not, id equals
    // R.id.ivBackground here, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
