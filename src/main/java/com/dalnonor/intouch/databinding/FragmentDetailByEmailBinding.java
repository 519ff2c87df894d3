/*
 * Binds fragment_detail_by_email to typed fields: nine views plus the root. Among them are two
 * text inputs for dates and email, the email's TextInputLayout, two text labels, a
 * clickable-looking ConstraintLayout, a LinearLayout row, the order button and an included
 * toolbar. inflate creates the layout and passes its root to bind. bind looks up every id in
 * alphabetical order of the field names and stops at the first one absent, throwing with its
 * resource name. Since all views are required, callers can show or hide any of them without null
 * checks.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the order of a detailed statement by email: the period, the email row or field and
 * the order button.
 */
public final class FragmentDetailByEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOrder;

  /**
   * Looked up as a ConstraintLayout, so a layout element of another class with this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clOpenCalendar;

  /**
   * A text input that is only exposed here; whatever sets or reads its text is outside the
   * binding.
   */
  @NonNull
  public final TextInputEditText etDates;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * A LinearLayout found separately from tvEmailValue, whether or not the label sits inside it.
   */
  @NonNull
  public final LinearLayout llEmail;

  /**
   * etEmail and tilEmail are found independently; bind does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvEmailValue;

  /**
   * Required like every other view, so a layout variant without this label cannot be bound.
   */
  @NonNull
  public final TextView tvNeedEmail;

  private FragmentDetailByEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOrder, @NonNull ConstraintLayout clOpenCalendar,
      @NonNull TextInputEditText etDates, @NonNull TextInputEditText etEmail,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llEmail,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvEmailValue,
      @NonNull TextView tvNeedEmail) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.clOpenCalendar = clOpenCalendar;
    this.etDates = etDates;
    this.etEmail = etEmail;
    this.includeToolbar = includeToolbar;
    this.llEmail = llEmail;
    this.tilEmail = tilEmail;
    this.tvEmailValue = tvEmailValue;
    this.tvNeedEmail = tvNeedEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no attaching and so no container layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attachToParent true adds the view below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailByEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btnOrder;
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.clOpenCalendar;
      ConstraintLayout clOpenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clOpenCalendar == null) {
        break missingId;
      }

      // The check order runs btnOrder, clOpenCalendar, etDates, etEmail, includeToolbar, llEmail,
      // tilEmail, tvEmailValue, tvNeedEmail, and only the first missing one is reported.
      id = R.id.etDates;
      TextInputEditText etDates = ViewBindings.findChildViewById(rootView, id);
      if (etDates == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the included layout's root, which is wrapped in its
      // own binding next.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      // The result is typed as TextInputLayout, so a plain view with this id throws
      // ClassCastException on assignment.
      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // Both labels are TextViews; swapping their ids in the layout would still bind without
      // error.
      id = R.id.tvEmailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvNeedEmail;
      TextView tvNeedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedEmail == null) {
        break missingId;
      }

      // Ten arguments in constructor order; several share a type, so a swapped argument would
      // compile, and the root must be a LinearLayout.
      return new FragmentDetailByEmailBinding((LinearLayout) rootView, btnOrder, clOpenCalendar,
          etDates, etEmail, binding_includeToolbar, llEmail, tilEmail, tvEmailValue, tvNeedEmail);
    }
    // Example: if only tvNeedEmail is missing, the first eight lookups pass and the message ends
    // in package:id/tvNeedEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
