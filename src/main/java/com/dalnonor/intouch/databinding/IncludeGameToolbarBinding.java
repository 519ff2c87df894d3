/*
 * Binds include_game_toolbar: a FrameLayout with three ImageViews. A binding comes either from
 * inflate, which creates a fresh tree, or from bind on a view that already exists. Either way bind
 * requires all three images and a FrameLayout top view.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds the game toolbar included as includeToolbar in the game screens: back, rules and
 * sound buttons.
 */
public final class IncludeGameToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivBack, ivQuestion and ivVolume are plain ImageViews; the binding attaches no listeners, so
   * click handling must be set by its user.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVolume;

  private IncludeGameToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivVolume) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.ivVolume = ivVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_game_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivBack, then ivQuestion, then ivVolume. With ivQuestion and ivVolume both missing, the
   * exception names ivQuestion, since the search stops there.
   */
  @NonNull
  public static IncludeGameToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // The cast happens after all three images were found and fails with ClassCastException if
      // the top view is not a FrameLayout.
      return new IncludeGameToolbarBinding((FrameLayout) rootView, ivBack, ivQuestion, ivVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
