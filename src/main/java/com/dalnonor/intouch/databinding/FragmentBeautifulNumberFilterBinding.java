/*
 * Gives typed access to fragment_beautiful_number_filter: an apply button, one text input and an
 * included toolbar. Both inflate overloads create the layout and delegate to bind. bind checks
 * btnApply, then etNumber, then includeToolbar, and returns the binding only if all three are
 * found; otherwise it throws naming the missing id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnonor.intouch.R;

/**
 * Holds the beautiful numbers' filter: the digits the number holds.
 */
public final class FragmentBeautifulNumberFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required view; a layout without it makes bind throw instead of returning.
   */
  @NonNull
  public final MaterialButton btnApply;

  /**
   * Only the field is held; what the user types is read from it by the caller.
   */
  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  private FragmentBeautifulNumberFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply, @NonNull TextInputEditText etNumber, @NonNull IncludeTabsToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etNumber = etNumber;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautifulNumberFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautifulNumberFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching happens below only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beautiful_number_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautifulNumberFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up, so the code after this block can name the one
    // that was not found.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The toolbar is checked last in this screen, so its absence is reported only after both
      // other views were found.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, which is what the includeToolbar field holds.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after all
      // lookups succeeded.
      return new FragmentBeautifulNumberFilterBinding((LinearLayout) rootView, btnApply, etNumber, binding_includeToolbar);
    }
    // Example: if etNumber is missing, id holds R.id.etNumber and the message ends in
    // package:id/etNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
