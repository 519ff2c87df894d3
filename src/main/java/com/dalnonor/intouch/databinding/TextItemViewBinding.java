/*
 * Holds typed references to the seven child views of the text_item_view layout, whose root is a
 * LinearLayout. Both inflate methods inflate the layout and then hand its root to bind. Callers
 * can also pass an already-inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds a holder only when all are found. The fields are public final and set
 * once by the private constructor, so a binding's view references never change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

public final class TextItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked are non-null.
   */
  private TextItemViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull LinearLayout llItem,
      @NonNull MaterialTextView tvBody, @NonNull MaterialTextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root.
    // Passing false makes the call return the inflated root itself rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.text_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so a caller
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all seven child views or throws. The first absent id in lookup order is the one
   * reported. For example, if only tvTitle is missing, the message is "Missing required view with
   * ID: com.dalnonor.intouch:id/tvTitle".
   */
  @NonNull
  public static TextItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvBody;
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new TextItemViewBinding((LinearLayout) rootView, clContent, ivArrow, ivIcon, llItem,
          tvBody, tvName, tvTitle);
    }
    // At this point id still holds the last id tried, which is the one that failed.
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
