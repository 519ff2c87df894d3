/*
 * Wraps the calendar_day_item layout: a FrameLayout root with a TextView, tvDay, and a plain View,
 * vDayBg. inflate builds the tree, and bind resolves tvDay and then vDayBg before constructing. If
 * either is absent, bind throws a NullPointerException naming that id.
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

public final class CalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as View, so any view class carrying this id is accepted and its lookup can never fail on
   * type.
   */
  @NonNull
  public final View vDayBg;

  private CalendarDayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDay,
      @NonNull View vDayBg) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.vDayBg = vDayBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's LayoutParams. Attaching happens through addView
    // below, if requested.
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.vDayBg;
      View vDayBg = ViewBindings.findChildViewById(rootView, id);
      if (vDayBg == null) {
        break missingId;
      }

      // Both children were found. A root that is not a FrameLayout now throws ClassCastException.
      return new CalendarDayItemBinding((FrameLayout) rootView, tvDay, vDayBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
