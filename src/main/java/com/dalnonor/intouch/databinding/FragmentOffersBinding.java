/*
 * Binds the fragment_offers layout: a next button, an image, a text view and an included tabs
 * toolbar. inflate builds the tree and calls bind. bind finds the children by id, binds the
 * toolbar include through IncludeTabsToolbarBinding, and stops with an exception at the first
 * missing one. A returned binding therefore always holds all four views.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds an offer of the My tab's stories: its picture and text.
 */
public final class FragmentOffersBinding implements ViewBinding {
  /**
   * The bound tree's top view. bind casts it to LinearLayout, so a different root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding whose own fields give access to the toolbar's inner views.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left at the missing view's id. The
    // line after the block turns that id into the exception message.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming a view of the toolbar layout rather than of
      // this one.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view.
      return new FragmentOffersBinding((LinearLayout) rootView, btnNext, binding_includeToolbar, ivImage, tvText);
    }
    // For example, if ivImage is missing, btnNext and the toolbar are found first, and the message
    // names the resource in the form package:id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
