/*
 * Binds the rating_view layout, a FrameLayout root holding one KBubbleSeekBar found by ID. Both
 * inflate methods end in bind, which either returns a binding holding the root and that seek bar
 * or throws with the name of the missing ID.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.k_bubble_seekbar.KBubbleSeekBar;

public final class RatingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KBubbleSeekBar bsbConstructor;

  private RatingViewBinding(@NonNull FrameLayout rootView, @NonNull KBubbleSeekBar bsbConstructor) {
    this.rootView = rootView;
    this.bsbConstructor = bsbConstructor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout parameters but only added when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingViewBinding bind(@NonNull View rootView) {
    // Set before the lookup so the exception after the labeled block can name it; with a single
    // lookup, reaching that throw always means bsbConstructor was not found.
    int id;
    missingId: {
      id = R.id.bsbConstructor;
      KBubbleSeekBar bsbConstructor = ViewBindings.findChildViewById(rootView, id);
      if (bsbConstructor == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child has been
      // found.
      return new RatingViewBinding((FrameLayout) rootView, bsbConstructor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
