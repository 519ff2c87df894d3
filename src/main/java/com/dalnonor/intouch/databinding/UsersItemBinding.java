/*
 * Binds the users_item layout, a ConstraintLayout root, to five required children: flEdit, ivEdit,
 * ivExit, tvName and tvPhone. Both inflate methods inflate the layout and delegate to bind. bind
 * resolves the children in that order and builds the holder only when all are present. Otherwise
 * it throws NullPointerException naming the first missing id. Every reference is public final and
 * fixed for the binding's lifetime.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

public final class UsersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flEdit;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  private UsersItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flEdit,
      @NonNull ImageView ivEdit, @NonNull ImageView ivExit, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPhone) {
    this.rootView = rootView;
    this.flEdit = flEdit;
    this.ivEdit = ivEdit;
    this.ivExit = ivExit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the call return the root itself, which is what bind expects. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.users_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flEdit;
      // flEdit is typed as a LinearLayout, so the layout must use a LinearLayout, or a subclass,
      // for this id. Otherwise this line throws ClassCastException instead of reporting a missing
      // view.
      LinearLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout.
      return new UsersItemBinding((ConstraintLayout) rootView, flEdit, ivEdit, ivExit, tvName,
          tvPhone);
    }
    // id still holds the id that failed. For example, if ivEdit and tvName are both absent, only
    // ivEdit is reported, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
