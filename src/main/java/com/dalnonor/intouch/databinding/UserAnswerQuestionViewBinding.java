/*
 * Wraps the user_answer_question_view layout: a FrameLayout root with one required
 * TextInputEditText child, etUserAnswer. Both inflate methods inflate the layout and pass the root
 * to bind. bind returns the holder or throws NullPointerException naming that child's id when it
 * is missing.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnonor.intouch.R;

public final class UserAnswerQuestionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etUserAnswer;

  private UserAnswerQuestionViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etUserAnswer) {
    this.rootView = rootView;
    this.etUserAnswer = etUserAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself, which bind needs. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.user_answer_question_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAnswerQuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etUserAnswer;
      TextInputEditText etUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etUserAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new UserAnswerQuestionViewBinding((FrameLayout) rootView, etUserAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
