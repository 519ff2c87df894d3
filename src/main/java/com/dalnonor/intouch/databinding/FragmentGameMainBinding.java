/*
 * Binds fragment_game_main: six MaterialButtons, the game toolbar include, a background image and
 * five TextViews under a FrameLayout root. inflate builds the tree, and bind looks up all thirteen
 * IDs one after another, building the nested toolbar binding on the way. The first ID that cannot
 * be found stops the search and is reported by name. Otherwise all views go into final fields in
 * the same order as the constructor's parameters.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the game's main screen: the promotion, the countdown to the next piece and the buttons
 * to the game's other screens.
 */
public final class FragmentGameMainBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and handed out by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCollections;

  @NonNull
  public final MaterialButton btnFromFriends;

  @NonNull
  public final MaterialButton btnGetPuzzle;

  @NonNull
  public final MaterialButton btnGifts;

  @NonNull
  public final MaterialButton btnProgress;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Nested binding for the included toolbar. bind creates it before looking up ivBackground, so a
   * missing background is reported only after the toolbar include was found.
   */
  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvCollections;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind, which passes the views by position.
   * Several parameters share a type, so swapped arguments would still compile.
   */
  private FragmentGameMainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCollections, @NonNull MaterialButton btnFromFriends, @NonNull MaterialButton btnGetPuzzle, @NonNull MaterialButton btnGifts, @NonNull MaterialButton btnProgress, @NonNull MaterialButton btnShare, @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground, @NonNull TextView tvCollections, @NonNull TextView tvDescription, @NonNull TextView tvFinish, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCollections = btnCollections;
    this.btnFromFriends = btnFromFriends;
    this.btnGetPuzzle = btnGetPuzzle;
    this.btnGifts = btnGifts;
    this.btnProgress = btnProgress;
    this.btnShare = btnShare;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.tvCollections = tvCollections;
    this.tvDescription = tvDescription;
    this.tvFinish = tvFinish;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the layout's own FrameLayout, which
    // bind casts. When attachToParent is true, a non-null parent is then required for addView.
    View root = inflater.inflate(R.layout.fragment_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMainBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the first ten lookups succeed and tvFinish is missing, the break leaves id
    // equal to R.id.tvFinish. tvTimer and tvTitle are never searched, and the exception names
    // tvFinish.
    missingId: {
      id = R.id.btnCollections;
      MaterialButton btnCollections = ViewBindings.findChildViewById(rootView, id);
      if (btnCollections == null) {
        break missingId;
      }

      id = R.id.btnFromFriends;
      MaterialButton btnFromFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFromFriends == null) {
        break missingId;
      }

      id = R.id.btnGetPuzzle;
      MaterialButton btnGetPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPuzzle == null) {
        break missingId;
      }

      id = R.id.btnGifts;
      MaterialButton btnGifts = ViewBindings.findChildViewById(rootView, id);
      if (btnGifts == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      MaterialButton btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included toolbar is turned into its own binding here, before the remaining lookups
      // continue on the outer root.
      IncludeGameToolbarBinding binding_includeToolbar = IncludeGameToolbarBinding.bind(includeToolbar);

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvCollections;
      TextView tvCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvCollections == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the FrameLayout cast
      // relies on the layout's root type.
      return new FragmentGameMainBinding((FrameLayout) rootView, btnCollections, btnFromFriends, btnGetPuzzle, btnGifts, btnProgress, btnShare, binding_includeToolbar, ivBackground, tvCollections, tvDescription, tvFinish, tvTimer, tvTitle);
    }
    // Resource name of whichever ID stopped the lookup, used to make the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
