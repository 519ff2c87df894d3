/*
 * Binds the consumables_item layout, a LinearLayout row holding an image view, a value container
 * and seven MaterialTextViews, to typed fields. The inflate overloads create the row and pass its
 * root to bind, and bind also accepts a row inflated elsewhere. bind searches for nine children in
 * field order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

/**
 * Instances come only from bind through the private constructor, and the final fields hold the
 * same views for as long as the row exists.
 */
public final class ConsumablesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final MaterialTextView tvAll;

  @NonNull
  public final MaterialTextView tvAt;

  @NonNull
  public final MaterialTextView tvInfinity;

  @NonNull
  public final MaterialTextView tvLeft;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvUnit;

  @NonNull
  public final MaterialTextView tvUnitAll;

  /**
   * Parameter order matches the call in bind; seven parameters share the MaterialTextView type, so
   * a swapped pair would compile and silently wire the wrong text view.
   */
  private ConsumablesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull LinearLayout llValue,
      @NonNull MaterialTextView tvAll, @NonNull MaterialTextView tvAt,
      @NonNull MaterialTextView tvInfinity, @NonNull MaterialTextView tvLeft,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvUnit,
      @NonNull MaterialTextView tvUnitAll) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llValue = llValue;
    this.tvAll = tvAll;
    this.tvAt = tvAt;
    this.tvInfinity = tvInfinity;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnitAll = tvUnitAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumablesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the row itself, so bind searches the row rather than
    // parent; passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.consumables_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumablesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tvAll;
      MaterialTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAt;
      MaterialTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      // Example: if tvInfinity and tvUnit are both missing, the block is left here with id holding
      // R.id.tvInfinity, so only that name appears in the message and tvLeft onwards are never
      // searched.
      id = R.id.tvInfinity;
      MaterialTextView tvInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinity == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      MaterialTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitAll;
      MaterialTextView tvUnitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all nine lookups have succeeded.
      return new ConsumablesItemBinding((LinearLayout) rootView, ivType, llValue, tvAll, tvAt,
          tvInfinity, tvLeft, tvName, tvUnit, tvUnitAll);
    }
    // getResourceName returns the id's full package:type/entry name, which is appended to the
    // message so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
