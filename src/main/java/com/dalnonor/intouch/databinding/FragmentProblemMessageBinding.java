/*
 * Maps the problem message layout onto typed fields for its send button, inputs, subject spinner,
 * attach label and subject error text. The inflate overloads create the tree from
 * fragment_problem_message and pass it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. Nine lookups run in a fixed order; the first one that fails stops the rest
 * and becomes the subject of the thrown exception.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dalnonor.intouch.R;

/**
 * Holds the problem message: its subject, e-mail, text, attached file and send button.
 */
public final class FragmentProblemMessageBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root to that type without checking it first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  /**
   * Holds the binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final Spinner spSubject;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextView tvAttachFile;

  @NonNull
  public final TextView tvSubjectError;

  private FragmentProblemMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMessage, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull Spinner spSubject, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage, @NonNull TextView tvAttachFile, @NonNull TextView tvSubjectError) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.includeToolbar = includeToolbar;
    this.spSubject = spSubject;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tvAttachFile = tvAttachFile;
    this.tvSubjectError = tvSubjectError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it, so the manual add below is the only attach.
    View root = inflater.inflate(R.layout.fragment_problem_message, parent, false);
    // A true flag with a null parent throws here, because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written; their results stay local until every one of them is
    // known to be non-null.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // findChildViewById is generic, so the result is cast to the declared type here; a view of
      // another type under this id raises ClassCastException instead of the missing-id error.
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Nested binding is built right after its view is found, before the remaining lookups.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.spSubject;
      Spinner spSubject = ViewBindings.findChildViewById(rootView, id);
      if (spSubject == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tvAttachFile;
      TextView tvAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachFile == null) {
        break missingId;
      }

      id = R.id.tvSubjectError;
      TextView tvSubjectError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectError == null) {
        break missingId;
      }

      return new FragmentProblemMessageBinding((LinearLayout) rootView, btnSend, etEmail, etMessage, binding_includeToolbar, spSubject, tilEmail, tilMessage, tvAttachFile, tvSubjectError);
    }
    // For example, if every view before tilMessage is found but tilMessage is not, id holds
    // R.id.tilMessage and the message names it, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
