/*
 * Binds fragment_game_progress: a FrameLayout root with a gifts button, the game toolbar include,
 * a background image, the pieces RecyclerView and four TextViews. inflate builds the views, then
 * bind fetches eight IDs in a fixed order. It either returns a fully populated binding or throws
 * with the name of the first absent ID. Fields are final and set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds a collection's progress: its pieces, the piece just received and the gift it brought.
 */
public final class FragmentGameProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGifts;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvPieces;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine positional arguments, four of them TextViews, so the order in bind's final call is what
   * maps each view to its field.
   */
  private FragmentGameProgressBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnGifts, @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground, @NonNull RecyclerView rvPieces, @NonNull TextView tvGift, @NonNull TextView tvProgress, @NonNull TextView tvReceived, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGifts = btnGifts;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvPieces = rvPieces;
    this.tvGift = tvGift;
    this.tvProgress = tvProgress;
    this.tvReceived = tvReceived;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams but attach is false, so root is the inflated FrameLayout.
    // Adding it to parent by hand afterwards keeps it that way, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on failure id names the failing view. With btnGifts
    // and the toolbar present but no rvPieces, the message names rvPieces and the four text views
    // are not searched.
    missingId: {
      id = R.id.btnGifts;
      MaterialButton btnGifts = ViewBindings.findChildViewById(rootView, id);
      if (btnGifts == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw include view found above is not stored.
      IncludeGameToolbarBinding binding_includeToolbar = IncludeGameToolbarBinding.bind(includeToolbar);

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvPieces;
      RecyclerView rvPieces = ViewBindings.findChildViewById(rootView, id);
      if (rvPieces == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGameProgressBinding((FrameLayout) rootView, btnGifts, binding_includeToolbar, ivBackground, rvPieces, tvGift, tvProgress, tvReceived, tvTitle);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
