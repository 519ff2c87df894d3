/*
 * Binds R.layout.snack_bar_view: a FrameLayout root wrapping a ConstraintLayout, a close ImageView
 * and two TextViews. inflate creates the tree, optionally attaches it, and hands it to bind. bind
 * returns a binding only when all four children are found. This code sets no visibility or text,
 * so the content's initial state comes from the XML alone.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds the snack bar: its content starts hidden and shows a title, a body and a close icon.
 */
public final class SnackBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private SnackBarViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivClose, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so the returned view is always the snack
    // bar's root, and bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.snack_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go clContent, ivClose, tvBody, tvTitle. The first missing one is reported through
    // id, and none after it is searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding keeps strong references to all five views, so holding it keeps the whole view
      // tree alive.
      return new SnackBarViewBinding((FrameLayout) rootView, clContent, ivClose, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
