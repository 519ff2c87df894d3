/*
 * Binds game_share_puzzle_item_buttons, a LinearLayout holding btnSelect and btnSend. bind finds
 * both buttons and returns the binding, or throws an exception naming the first one absent.
 * inflate creates the layout first.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

/**
 * Holds the select and send buttons of the puzzle sharing screen, included there as
 * includeButtons and also a row of its list.
 */
public final class GameSharePuzzleItemButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain MaterialButtons with no listeners attached by the binding; click handling belongs to its
   * user.
   */
  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnSend;

  private GameSharePuzzleItemButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelect, @NonNull MaterialButton btnSend) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSharePuzzleItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSharePuzzleItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_share_puzzle_item_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view, not only one made by inflate, as long as that view is a
   * LinearLayout with both buttons somewhere below it.
   */
  @NonNull
  public static GameSharePuzzleItemButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // R.id.btnSend is the same constant FragmentTermsBinding looks up; both layouts can use it
      // because each search is limited to its own root.
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      return new GameSharePuzzleItemButtonsBinding((LinearLayout) rootView, btnSelect, btnSend);
    }
    // Reached only when one of the two buttons was null; id tells which.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
