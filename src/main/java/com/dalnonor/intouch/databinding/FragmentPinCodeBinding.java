/*
 * Binds the pin code layout to typed fields, inflating fragment_pin_code or taking an existing
 * root. Every path ends in bind, which checks the keypad, the included toolbar, the title and the
 * pin view in that order. It throws on the first one that is absent, so a returned binding never
 * holds a null reference.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.pin.PinCodeView;

import com.dalnonor.intouch.R;

/**
 * Holds the access code: its title, the typed dots and the keypad.
 */
public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glKeypad;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PinCodeView vPin;

  private FragmentPinCodeBinding(@NonNull LinearLayout rootView, @NonNull GridLayout glKeypad, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView tvTitle, @NonNull PinCodeView vPin) {
    this.rootView = rootView;
    this.glKeypad = glKeypad;
    this.includeToolbar = includeToolbar;
    this.tvTitle = tvTitle;
    this.vPin = vPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false so the attach can happen separately; parent is
    // dereferenced below whenever the flag is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names exactly the view whose lookup
    // failed.
    missingId: {
      id = R.id.glKeypad;
      GridLayout glKeypad = ViewBindings.findChildViewById(rootView, id);
      if (glKeypad == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The raw include view is not stored; the field keeps the nested binding built from it.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPin;
      PinCodeView vPin = ViewBindings.findChildViewById(rootView, id);
      if (vPin == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root itself must be a LinearLayout or
      // this cast fails.
      return new FragmentPinCodeBinding((LinearLayout) rootView, glKeypad, binding_includeToolbar, tvTitle, vPin);
    }
    // With glKeypad missing, nothing else is looked up and the message names R.id.glKeypad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
