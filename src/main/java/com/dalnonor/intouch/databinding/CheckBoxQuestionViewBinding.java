/*
 * Wraps the check_box_question_view layout, a FrameLayout root holding one RecyclerView named
 * rvCheckBoxAnswers. Either inflate overload ends in bind, which returns a binding only when that
 * RecyclerView is found and otherwise throws a NullPointerException carrying the id's resource
 * name.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class CheckBoxQuestionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager, so the caller
   * must supply both before any answers appear.
   */
  @NonNull
  public final RecyclerView rvCheckBoxAnswers;

  private CheckBoxQuestionViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCheckBoxAnswers) {
    this.rootView = rootView;
    this.rvCheckBoxAnswers = rvCheckBoxAnswers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the XML root's layout attributes produce no
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns the new root, which bind needs; parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.check_box_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.rvCheckBoxAnswers;
      RecyclerView rvCheckBoxAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckBoxAnswers == null) {
        break missingId;
      }

      return new CheckBoxQuestionViewBinding((FrameLayout) rootView, rvCheckBoxAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
