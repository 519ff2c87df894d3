/*
 * Binds fragment_calendar, a LinearLayout with the framework CalendarView, a range label, an apply
 * button and an included toolbar, to typed fields. inflate builds the layout and passes the root
 * to bind. bind looks up btnApply, cvCalendar, includeToolbar and tvRange in that order. It
 * returns a binding holding all four, or throws naming the first one missing.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the calendar: the month view, the chosen dates and the button that returns them.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * android.widget.CalendarView from the framework; its date listener is not set by this binding.
   */
  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * The label is only exposed; filling in its text is left to the caller.
   */
  @NonNull
  public final TextView tvRange;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply, @NonNull CalendarView cvCalendar, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvCalendar = cvCalendar;
    this.includeToolbar = includeToolbar;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a container if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because false is passed. attachToParent
    // true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the view
    // that was looked for.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // A view with this id but of another class throws ClassCastException on assignment, because
      // the result is typed as CalendarView.
      id = R.id.cvCalendar;
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      // tvRange is checked last, so it is named only when the three earlier views exist.
      id = R.id.tvRange;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters; the root must be a LinearLayout
      // for the cast.
      return new FragmentCalendarBinding((LinearLayout) rootView, btnApply, cvCalendar, binding_includeToolbar, tvRange);
    }
    // Example: a layout without cvCalendar gives a NullPointerException whose message ends in
    // package:id/cvCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
