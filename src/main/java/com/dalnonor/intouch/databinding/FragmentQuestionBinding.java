/*
 * Gives typed access to the survey question layout: next button, answer container, toolbar include
 * and two texts. The tree comes from inflating fragment_question or from a root passed straight to
 * bind. bind checks the five views in a fixed order, and any that is missing stops the lookup and
 * causes an exception naming it.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds a survey question: its number and text, its answer's place and the next button.
 */
public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext, @NonNull FrameLayout flAnswer, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flAnswer = flAnswer;
    this.includeToolbar = includeToolbar;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here; that is left to the
    // flag below.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // When true, parent is used without a null check, so it must be a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stay in local variables until all succeed, so nothing is built from a partial set.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flAnswer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The stored field is this nested binding, not the include view found just above.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails even after every
      // child is found.
      return new FragmentQuestionBinding((LinearLayout) rootView, btnNext, flAnswer, binding_includeToolbar, tvQuestion, tvQuestionNumber);
    }
    // For example, if btnNext and flAnswer are present but the include is not, id holds
    // R.id.includeToolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
