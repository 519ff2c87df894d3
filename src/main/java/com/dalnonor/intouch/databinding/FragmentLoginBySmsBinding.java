/*
 * Wraps the fragment_login_by_sms layout by giving typed, non-null access to its 19 required child
 * views. A caller either inflates the layout through one of the inflate methods or passes an
 * existing root to bind. bind looks up every child id, builds the nested toolbar binding, and
 * constructs the instance only when all lookups succeed. Otherwise it throws, naming the first id
 * it could not find. After construction the fields never change, so views held here stay tied to
 * this one inflated tree.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds seven TextInputEditText fields, six TextInputLayout fields, the resend button and text,
 * the subtitle, two containers and the nested toolbar binding, all set once by the private
 * constructor.
 */
public final class FragmentLoginBySmsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnResendSms;

  @NonNull
  public final TextInputEditText etFive;

  @NonNull
  public final TextInputEditText etFour;

  @NonNull
  public final TextInputEditText etOne;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etSix;

  @NonNull
  public final TextInputEditText etThree;

  @NonNull
  public final TextInputEditText etTwo;

  @NonNull
  public final FrameLayout flLoginContainer;

  /**
   * Holds the nested binding built from the included toolbar view, not the raw View, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutBgLoginWithBackBinding includeToolbar;

  @NonNull
  public final LinearLayout llSmsContainer;

  @NonNull
  public final TextInputLayout tilFive;

  @NonNull
  public final TextInputLayout tilFour;

  @NonNull
  public final TextInputLayout tilOne;

  @NonNull
  public final TextInputLayout tilSix;

  @NonNull
  public final TextInputLayout tilThree;

  @NonNull
  public final TextInputLayout tilTwo;

  @NonNull
  public final MaterialTextView tvResendSms;

  @NonNull
  public final MaterialTextView tvSubtitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument has been checked for null.
   */
  private FragmentLoginBySmsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnResendSms, @NonNull TextInputEditText etFive,
      @NonNull TextInputEditText etFour, @NonNull TextInputEditText etOne,
      @NonNull TextInputEditText etOtp, @NonNull TextInputEditText etSix,
      @NonNull TextInputEditText etThree, @NonNull TextInputEditText etTwo,
      @NonNull FrameLayout flLoginContainer, @NonNull LayoutBgLoginWithBackBinding includeToolbar,
      @NonNull LinearLayout llSmsContainer, @NonNull TextInputLayout tilFive,
      @NonNull TextInputLayout tilFour, @NonNull TextInputLayout tilOne,
      @NonNull TextInputLayout tilSix, @NonNull TextInputLayout tilThree,
      @NonNull TextInputLayout tilTwo, @NonNull MaterialTextView tvResendSms,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etOtp = etOtp;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.flLoginContainer = flLoginContainer;
    this.includeToolbar = includeToolbar;
    this.llSmsContainer = llSmsContainer;
    this.tilFive = tilFive;
    this.tilFour = tilFour;
    this.tilOne = tilOne;
    this.tilSix = tilSix;
    this.tilThree = tilThree;
    this.tilTwo = tilTwo;
    this.tvResendSms = tvResendSms;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentLoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater never attaches the root on its own; the parent is
    // used only for layout params, and attaching is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login_by_sms, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBySmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this labeled block straight to the throw after
    // it; only the path where all 19 views are found reaches the return inside.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed and
      // the error message can name it.
      id = R.id.btnResendSms;
      MaterialButton btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.etFive;
      TextInputEditText etFive = ViewBindings.findChildViewById(rootView, id);
      if (etFive == null) {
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

      id = R.id.etSix;
      TextInputEditText etSix = ViewBindings.findChildViewById(rootView, id);
      if (etSix == null) {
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

      id = R.id.flLoginContainer;
      FrameLayout flLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoginContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutBgLoginWithBackBinding binding_includeToolbar = LayoutBgLoginWithBackBinding.bind(includeToolbar);

      id = R.id.llSmsContainer;
      LinearLayout llSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsContainer == null) {
        break missingId;
      }

      id = R.id.tilFive;
      TextInputLayout tilFive = ViewBindings.findChildViewById(rootView, id);
      if (tilFive == null) {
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

      id = R.id.tilSix;
      TextInputLayout tilSix = ViewBindings.findChildViewById(rootView, id);
      if (tilSix == null) {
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

      // The cast runs only after all lookups succeed; a root that is not a FrameLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentLoginBySmsBinding((FrameLayout) rootView, btnResendSms, etFive, etFour,
          etOne, etOtp, etSix, etThree, etTwo, flLoginContainer, binding_includeToolbar,
          llSmsContainer, tilFive, tilFour, tilOne, tilSix, tilThree, tilTwo, tvResendSms,
          tvSubtitle);
    }
    // For example, if btnResendSms through etOne are found but etOtp is not, id still equals
    // R.id.etOtp, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
