/*
 * Binds the fragment_offices_map layout, which holds a single TextView under a FrameLayout.
 * inflate builds the tree and bind looks up that one child, throwing when it is absent, so
 * tvOffices is never null.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds the offices' map; the map library draws nothing here, so the offices' places are written out.
 */
public final class FragmentOfficesMapBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOffices;

  private FragmentOfficesMapBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOffices) {
    this.rootView = rootView;
    this.tvOffices = tvOffices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, addView runs on it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offices_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficesMapBinding bind(@NonNull View rootView) {
    int id;
    // This block has a single lookup, so a missing tvOffices is the only way to reach the throw
    // below.
    missingId: {
      id = R.id.tvOffices;
      TextView tvOffices = ViewBindings.findChildViewById(rootView, id);
      if (tvOffices == null) {
        break missingId;
      }

      return new FragmentOfficesMapBinding((FrameLayout) rootView, tvOffices);
    }
    // The message carries the full resource name, in the form package:id/tvOffices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
