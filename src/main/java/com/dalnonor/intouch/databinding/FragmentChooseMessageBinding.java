/*
 * Binds the two ItemView rows of the message-type chooser under a LinearLayout root. inflate
 * builds the view tree and calls bind. bind checks that both rows exist before constructing the
 * instance, and throws for the first one that is missing.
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

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.ItemView;

public final class FragmentChooseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView vFeature;

  @NonNull
  public final ItemView vProblem;

  /**
   * Private, so instances only come from bind with both rows already confirmed present.
   */
  private FragmentChooseMessageBinding(@NonNull LinearLayout rootView, @NonNull ItemView vFeature,
      @NonNull ItemView vProblem) {
    this.rootView = rootView;
    this.vFeature = vFeature;
    this.vProblem = vProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_choose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // vFeature is checked before vProblem, so when both are missing the exception names vFeature.
    missingId: {
      id = R.id.vFeature;
      ItemView vFeature = ViewBindings.findChildViewById(rootView, id);
      if (vFeature == null) {
        break missingId;
      }

      id = R.id.vProblem;
      ItemView vProblem = ViewBindings.findChildViewById(rootView, id);
      if (vProblem == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentChooseMessageBinding((LinearLayout) rootView, vFeature, vProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
