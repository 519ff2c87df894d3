/*
 * Gives typed access to the single check box in check_box_question_item, whose root is a
 * FrameLayout. Both inflate overloads create the layout and pass the root to bind, which finds
 * cbAnswer and builds the binding or throws a NullPointerException naming the missing id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class CheckBoxQuestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbAnswer;

  private CheckBoxQuestionItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAnswer) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater so that bind receives the new FrameLayout and not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.check_box_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.cbAnswer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here even though cbAnswer was found.
      return new CheckBoxQuestionItemBinding((FrameLayout) rootView, cbAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
