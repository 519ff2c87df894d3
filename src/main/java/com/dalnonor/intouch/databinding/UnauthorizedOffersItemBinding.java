/*
 * Wraps the unauthorized_offers_item layout, a ConstraintLayout root holding one required ItemView
 * child, vContactCenter. Both inflate methods end in bind. bind either returns the holder or
 * throws NullPointerException naming the child's id when it is absent.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.ItemView;

public final class UnauthorizedOffersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemView vContactCenter;

  /**
   * Private, so instances exist only through bind, after its null check.
   */
  private UnauthorizedOffersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemView vContactCenter) {
    this.rootView = rootView;
    this.vContactCenter = vContactCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthorizedOffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthorizedOffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root rather than the parent. The root is attached below
    // only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.unauthorized_offers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthorizedOffersItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vContactCenter;
      ItemView vContactCenter = ViewBindings.findChildViewById(rootView, id);
      if (vContactCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though the child was
      // found.
      return new UnauthorizedOffersItemBinding((ConstraintLayout) rootView, vContactCenter);
    }
    // Only one id is ever assigned before the break, so a failure here always names
    // vContactCenter's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
