/*
 * Binds the rates_item layout, whose root is a TransformationLayout, to typed fields for a
 * KBubbleSeekBar, an image, three LinearLayouts and four text views. Both inflate methods end in
 * bind, and callers may also call bind on a view that is already inflated. bind looks each child
 * up by ID in a fixed order and stops at the first one that is absent, throwing with that
 * resource's name. The root is also stored as itemPosterTransformationLayout, so that field and
 * getRoot return the same object.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.k_bubble_seekbar.KBubbleSeekBar;
import com.skydoves.transformationlayout.TransformationLayout;

public final class RatesItemBinding implements ViewBinding {
  @NonNull
  private final TransformationLayout rootView;

  @NonNull
  public final KBubbleSeekBar bsbConstructor;

  @NonNull
  public final TransformationLayout itemPosterTransformationLayout;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llConstructor;

  @NonNull
  public final LinearLayout llConstructorPrice;

  @NonNull
  public final LinearLayout llQuotasContainer;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSliderPrice;

  @NonNull
  public final MaterialTextView tvSliderPriceUnit;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private RatesItemBinding(@NonNull TransformationLayout rootView,
      @NonNull KBubbleSeekBar bsbConstructor,
      @NonNull TransformationLayout itemPosterTransformationLayout, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llConstructor, @NonNull LinearLayout llConstructorPrice,
      @NonNull LinearLayout llQuotasContainer, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvSliderPrice,
      @NonNull MaterialTextView tvSliderPriceUnit) {
    this.rootView = rootView;
    this.bsbConstructor = bsbConstructor;
    this.itemPosterTransformationLayout = itemPosterTransformationLayout;
    this.ivThumb = ivThumb;
    this.llConstructor = llConstructor;
    this.llConstructorPrice = llConstructorPrice;
    this.llQuotasContainer = llQuotasContainer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSliderPrice = tvSliderPrice;
    this.tvSliderPriceUnit = tvSliderPriceUnit;
  }

  @Override
  @NonNull
  public TransformationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached to none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed so its layout parameters apply, but attachment is left to the
    // line below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the exception can name it; for example, if
    // ivThumb is missing, id is still R.id.ivThumb and no later lookup runs.
    int id;
    missingId: {
      id = R.id.bsbConstructor;
      KBubbleSeekBar bsbConstructor = ViewBindings.findChildViewById(rootView, id);
      if (bsbConstructor == null) {
        break missingId;
      }

      // A root that is not a TransformationLayout throws ClassCastException here, after
      // bsbConstructor has already been found.
      TransformationLayout itemPosterTransformationLayout = (TransformationLayout) rootView;

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llConstructor;
      LinearLayout llConstructor = ViewBindings.findChildViewById(rootView, id);
      if (llConstructor == null) {
        break missingId;
      }

      id = R.id.llConstructorPrice;
      LinearLayout llConstructorPrice = ViewBindings.findChildViewById(rootView, id);
      if (llConstructorPrice == null) {
        break missingId;
      }

      id = R.id.llQuotasContainer;
      LinearLayout llQuotasContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuotasContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSliderPrice;
      MaterialTextView tvSliderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderPrice == null) {
        break missingId;
      }

      id = R.id.tvSliderPriceUnit;
      MaterialTextView tvSliderPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderPriceUnit == null) {
        break missingId;
      }

      return new RatesItemBinding((TransformationLayout) rootView, bsbConstructor,
          itemPosterTransformationLayout, ivThumb, llConstructor, llConstructorPrice,
          llQuotasContainer, tvDescription, tvName, tvSliderPrice, tvSliderPriceUnit);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
