/*
 * Binds fragment_game_puzzles_from_friends: a FrameLayout root with an accept button, the game
 * toolbar include, a background image and the puzzles RecyclerView. Construction runs inflate,
 * then bind, which checks four IDs in order and throws on the first missing one, so a returned
 * instance has all four views.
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

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the pieces other players gave and the button that accepts them.
 */
public final class FragmentGamePuzzlesFromFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by bind like the other views; the binding attaches no click listener itself.
   */
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvPuzzles;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentGamePuzzlesFromFriendsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAccept, @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground, @NonNull RecyclerView rvPuzzles) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvPuzzles = rvPuzzles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePuzzlesFromFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the layout's root gets no LayoutParams from a container, which matters if
    // the root declares layout_ sizes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePuzzlesFromFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's root rather than parent, which is what bind needs.
    // Attaching happens next and calls addView on parent, so passing true needs a parent.
    View root = inflater.inflate(R.layout.fragment_game_puzzles_from_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePuzzlesFromFriendsBinding bind(@NonNull View rootView) {
    int id;
    // The search order here sets which ID is reported when several are missing: btnAccept first,
    // rvPuzzles last.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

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

      id = R.id.rvPuzzles;
      RecyclerView rvPuzzles = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzles == null) {
        break missingId;
      }

      return new FragmentGamePuzzlesFromFriendsBinding((FrameLayout) rootView, btnAccept, binding_includeToolbar, ivBackground, rvPuzzles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
