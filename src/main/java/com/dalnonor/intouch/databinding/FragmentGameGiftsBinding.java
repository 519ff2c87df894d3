/*
 * Binds fragment_game_gifts: a FrameLayout root holding the game toolbar include, a background
 * image, the gifts RecyclerView and a title. Creation goes through inflate and then bind. bind
 * verifies the four IDs in order, starting with the toolbar, and throws if any is absent, so a
 * returned binding always has every field set.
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

import com.dalnonor.intouch.R;

/**
 * Holds the list of the player's gifts under the game toolbar.
 */
public final class FragmentGameGiftsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  /**
   * The binding only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the already-checked views; it is reachable only from bind.
   */
  private FragmentGameGiftsBinding(@NonNull FrameLayout rootView, @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground, @NonNull RecyclerView rvGifts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvGifts = rvGifts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false, while parent still supplies
    // LayoutParams. The addView below attaches when asked and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.fragment_game_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If includeToolbar is missing, none of the later IDs are
    // searched and the message names includeToolbar.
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

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGameGiftsBinding((FrameLayout) rootView, binding_includeToolbar, ivBackground, rvGifts, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way as a null
    // dereference, with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
