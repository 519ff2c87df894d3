/*
 * Binds the shops-list layout, a FrameLayout root holding a RecyclerView, to typed references.
 * inflate builds the tree and delegates to bind, which checks for the list and constructs the
 * binding, and getRoot returns the frame for display.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class FragmentShopsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShops;

  private FragmentShopsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvShops) {
    this.rootView = rootView;
    this.rvShops = rvShops;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens below when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shops_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsListBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup, a break here can only mean rvShops was missing, and the throw below
    // then reports a name ending in ":id/rvShops".
    missingId: {
      id = R.id.rvShops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentShopsListBinding((FrameLayout) rootView, rvShops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
