/*
 * Binds the fragment_game_share_puzzle_detail layout to typed fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and wraps the two
 * included layouts in their own bindings. Only after every lookup succeeds does it call the
 * private constructor, so a returned object never holds a null view.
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
 * Holds the puzzle sharing screen: the list and the buttons bar included as includeButtons.
 * ivBackground is the screen background that BaseGameFragment fills.
 */
public final class FragmentGameSharePuzzleDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to FrameLayout, so a layout with
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  /**
   * This field is a nested binding, not a View. Its views are reached as includeButtons plus that
   * binding's field name.
   */
  @NonNull
  public final GameSharePuzzleItemButtonsBinding includeButtons;

  @NonNull
  public final IncludeGameToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvSharePuzzlesDetail;

  private FragmentGameSharePuzzleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonsContainer,
      @NonNull GameSharePuzzleItemButtonsBinding includeButtons,
      @NonNull IncludeGameToolbarBinding includeToolbar, @NonNull ImageView ivBackground,
      @NonNull RecyclerView rvSharePuzzlesDetail) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.includeButtons = includeButtons;
    this.includeToolbar = includeToolbar;
    this.ivBackground = ivBackground;
    this.rvSharePuzzlesDetail = rvSharePuzzlesDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSharePuzzleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not built for any
    // container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSharePuzzleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent is passed only so layout parameters are built for it,
    // and attaching happens below on the finished tree.
    View root = inflater.inflate(R.layout.fragment_game_share_puzzle_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSharePuzzleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.includeButtons;
      View includeButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeButtons == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. A view missing inside the included layout makes it
      // throw here, naming that layout's id.
      GameSharePuzzleItemButtonsBinding binding_includeButtons = GameSharePuzzleItemButtonsBinding.bind(includeButtons);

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

      id = R.id.rvSharePuzzlesDetail;
      RecyclerView rvSharePuzzlesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePuzzlesDetail == null) {
        break missingId;
      }

      return new FragmentGameSharePuzzleDetailBinding((FrameLayout) rootView, buttonsContainer,
          binding_includeButtons, binding_includeToolbar, ivBackground, rvSharePuzzlesDetail);
    }
    // For example, if ivBackground is absent, the first three lookups succeed and id is
    // R.id.ivBackground. The message then ends with the full resource name, of the form
    // package:id/ivBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
