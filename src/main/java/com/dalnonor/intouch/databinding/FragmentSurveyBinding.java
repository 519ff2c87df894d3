/*
 * Binds the fragment_survey layout to two buttons, their FrameLayout container, the questions
 * RecyclerView, the name text and the included toolbar binding. inflate produces a root
 * LinearLayout and passes it to bind, which checks six IDs in alphabetical order and returns a
 * holder only when every one resolves. Both btnSend and btnStart must be present in the layout,
 * since each is looked up unconditionally.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

/**
 * Holds one survey: its name, the questions and the start or send button.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvSurveyQuestions;

  @NonNull
  public final TextView tvSurveyName;

  private FragmentSurveyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton btnStart, @NonNull FrameLayout flBtnContainer,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull RecyclerView rvSurveyQuestions,
      @NonNull TextView tvSurveyName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnStart = btnStart;
    this.flBtnContainer = flBtnContainer;
    this.includeToolbar = includeToolbar;
    this.rvSurveyQuestions = rvSurveyQuestions;
    this.tvSurveyName = tvSurveyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    // The view is attached only after inflation, and only when the flag is true; a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps straight to the throw after this block, so later views are not
    // searched once one is missing.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.flBtnContainer;
      // The container is a required view of its own, resolved separately from the two buttons.
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created right after its view is found, before rvSurveyQuestions and
      // tvSurveyName are checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.rvSurveyQuestions;
      RecyclerView rvSurveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyQuestions == null) {
        break missingId;
      }

      id = R.id.tvSurveyName;
      TextView tvSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the holder then exposes that same object through
      // getRoot.
      return new FragmentSurveyBinding((LinearLayout) rootView, btnSend, btnStart, flBtnContainer,
          binding_includeToolbar, rvSurveyQuestions, tvSurveyName);
    }
    // For example, if only tvSurveyName is missing, id equals R.id.tvSurveyName here and the
    // message ends in id/tvSurveyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
