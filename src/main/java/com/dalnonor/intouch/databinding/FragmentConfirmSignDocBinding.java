/*
 * Gives typed access to the views of the sign-confirmation screen under a LinearLayout root. These
 * are the resend button and text, the subtitle, an SMS container, the included toolbar, the etOtp
 * field and four input fields, each paired with a TextInputLayout. inflate creates the view tree
 * and passes it to bind. bind resolves every child except llContainer by id and then calls the
 * private constructor. Like the other bindings, it fails with an exception naming the first
 * missing view.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

public final class FragmentConfirmSignDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResendSms;

  @NonNull
  public final TextInputEditText etFour;

  @NonNull
  public final TextInputEditText etOne;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etThree;

  @NonNull
  public final TextInputEditText etTwo;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * Refers to the same object as the root view, so llContainer and getRoot() always return one
   * instance.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSmsContainer;

  @NonNull
  public final TextInputLayout tilFour;

  @NonNull
  public final TextInputLayout tilOne;

  @NonNull
  public final TextInputLayout tilThree;

  @NonNull
  public final TextInputLayout tilTwo;

  @NonNull
  public final MaterialTextView tvResendSms;

  @NonNull
  public final MaterialTextView tvSubtitle;

  /**
   * Private, so only bind creates instances, once every looked-up view has been found.
   */
  private FragmentConfirmSignDocBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResendSms, @NonNull TextInputEditText etFour,
      @NonNull TextInputEditText etOne, @NonNull TextInputEditText etOtp,
      @NonNull TextInputEditText etThree, @NonNull TextInputEditText etTwo,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSmsContainer, @NonNull TextInputLayout tilFour,
      @NonNull TextInputLayout tilOne, @NonNull TextInputLayout tilThree,
      @NonNull TextInputLayout tilTwo, @NonNull MaterialTextView tvResendSms,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etOtp = etOtp;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.includeToolbar = includeToolbar;
    this.llContainer = llContainer;
    this.llSmsContainer = llSmsContainer;
    this.tilFour = tilFour;
    this.tilOne = tilOne;
    this.tilThree = tilThree;
    this.tilTwo = tilTwo;
    this.tvResendSms = tvResendSms;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmSignDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmSignDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. parent, when present, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_confirm_sign_doc, parent, false);
    // Passing true with a null parent fails on the addView call, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmSignDocBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order. For example, if etOtp is absent but etFour and etOne are
    // present, id is left as R.id.etOtp and the remaining views are skipped.
    missingId: {
      id = R.id.btnResendSms;
      MaterialButton btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.etFour;
      TextInputEditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.etOne;
      TextInputEditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etThree;
      TextInputEditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.etTwo;
      TextInputEditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Found as a plain View because it is the root of an included layout, then wrapped in its
      // own binding so its inner views get typed fields.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      // Not looked up by id and never null-checked: the root itself is used, cast to LinearLayout.
      // A root of another type fails here with ClassCastException before the remaining lookups
      // run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llSmsContainer;
      LinearLayout llSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsContainer == null) {
        break missingId;
      }

      id = R.id.tilFour;
      TextInputLayout tilFour = ViewBindings.findChildViewById(rootView, id);
      if (tilFour == null) {
        break missingId;
      }

      id = R.id.tilOne;
      TextInputLayout tilOne = ViewBindings.findChildViewById(rootView, id);
      if (tilOne == null) {
        break missingId;
      }

      id = R.id.tilThree;
      TextInputLayout tilThree = ViewBindings.findChildViewById(rootView, id);
      if (tilThree == null) {
        break missingId;
      }

      id = R.id.tilTwo;
      TextInputLayout tilTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilTwo == null) {
        break missingId;
      }

      id = R.id.tvResendSms;
      MaterialTextView tvResendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvResendSms == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. That cast cannot fail, because the
      // same cast already succeeded for llContainer.
      return new FragmentConfirmSignDocBinding((LinearLayout) rootView, btnResendSms, etFour, etOne,
          etOtp, etThree, etTwo, binding_includeToolbar, llContainer, llSmsContainer, tilFour,
          tilOne, tilThree, tilTwo, tvResendSms, tvSubtitle);
    }
    // Converts the first missing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
