/*
 * Binds the service_steam_item layout: a TransformationLayout root containing a MaterialButton, a
 * MaterialCardView and two text views, each found by ID. Both inflate methods end in bind, which
 * looks the children up in order and throws, naming the first absent ID. The root is stored both
 * as the private root and as itemPosterTransformationLayout, so those are one object.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.skydoves.transformationlayout.TransformationLayout;

public final class ServiceSteamItemBinding implements ViewBinding {
  @NonNull
  private final TransformationLayout rootView;

  @NonNull
  public final MaterialButton btnReplenish;

  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * Not found by ID: bind assigns the cast root here, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final TransformationLayout itemPosterTransformationLayout;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  private ServiceSteamItemBinding(@NonNull TransformationLayout rootView,
      @NonNull MaterialButton btnReplenish, @NonNull MaterialCardView cvContainer,
      @NonNull TransformationLayout itemPosterTransformationLayout,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnReplenish = btnReplenish;
    this.cvContainer = cvContainer;
    this.itemPosterTransformationLayout = itemPosterTransformationLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TransformationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSteamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSteamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.service_steam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSteamItemBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup; if tvTitle is the only missing view, the first three
    // checks pass, id ends as R.id.tvTitle, and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.btnReplenish;
      MaterialButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.cvContainer;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a TransformationLayout throws
      // ClassCastException only after btnReplenish and cvContainer are found, and before
      // tvDescription is searched.
      TransformationLayout itemPosterTransformationLayout = (TransformationLayout) rootView;

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ServiceSteamItemBinding((TransformationLayout) rootView, btnReplenish, cvContainer,
          itemPosterTransformationLayout, tvDescription, tvTitle);
    }
    // Reached only through a break; getResourceName turns the recorded ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
