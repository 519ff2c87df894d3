/*
 * Binds the fragment_surveys layout, which has two parallel sections, one for new surveys and one
 * for archived ones. Each section has an ExpandableLayout, a FrameLayout, an ImageView, an
 * empty-state LinearLayout and a RecyclerView, and the layout adds a NestedScrollView and the
 * toolbar binding. inflate creates the tree and hands its root to bind, which checks all twelve
 * IDs in alphabetical order and throws on the first one absent. Because of that order, archive
 * views are checked before new ones of the same kind, so a layout missing both elArchiveSurveys
 * and elNewSurveys reports elArchiveSurveys.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the surveys list: the new and the archived surveys, each in an expandable section
 * with its empty state.
 */
public final class FragmentSurveysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout elArchiveSurveys;

  @NonNull
  public final ExpandableLayout elNewSurveys;

  @NonNull
  public final FrameLayout flArchiveSurveys;

  @NonNull
  public final FrameLayout flNewSurveys;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivArchiveSurveys;

  @NonNull
  public final ImageView ivNewSurveys;

  @NonNull
  public final LinearLayout llEmptyArchiveSurveys;

  @NonNull
  public final LinearLayout llEmptyNewSurveys;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvArchiveSurveys;

  @NonNull
  public final RecyclerView rvNewSurveys;

  /**
   * It takes thirteen references including the root, and every one is non-null because only bind
   * calls this, after checking each.
   */
  private FragmentSurveysBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout elArchiveSurveys, @NonNull ExpandableLayout elNewSurveys,
      @NonNull FrameLayout flArchiveSurveys, @NonNull FrameLayout flNewSurveys,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivArchiveSurveys,
      @NonNull ImageView ivNewSurveys, @NonNull LinearLayout llEmptyArchiveSurveys,
      @NonNull LinearLayout llEmptyNewSurveys, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvArchiveSurveys, @NonNull RecyclerView rvNewSurveys) {
    this.rootView = rootView;
    this.elArchiveSurveys = elArchiveSurveys;
    this.elNewSurveys = elNewSurveys;
    this.flArchiveSurveys = flArchiveSurveys;
    this.flNewSurveys = flNewSurveys;
    this.includeToolbar = includeToolbar;
    this.ivArchiveSurveys = ivArchiveSurveys;
    this.ivNewSurveys = ivNewSurveys;
    this.llEmptyArchiveSurveys = llEmptyArchiveSurveys;
    this.llEmptyNewSurveys = llEmptyNewSurveys;
    this.nsvContent = nsvContent;
    this.rvArchiveSurveys = rvArchiveSurveys;
    this.rvNewSurveys = rvNewSurveys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root comes back rather than the parent; when
    // requested it is added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.elArchiveSurveys;
      ExpandableLayout elArchiveSurveys = ViewBindings.findChildViewById(rootView, id);
      if (elArchiveSurveys == null) {
        break missingId;
      }

      id = R.id.elNewSurveys;
      ExpandableLayout elNewSurveys = ViewBindings.findChildViewById(rootView, id);
      if (elNewSurveys == null) {
        break missingId;
      }

      id = R.id.flArchiveSurveys;
      FrameLayout flArchiveSurveys = ViewBindings.findChildViewById(rootView, id);
      if (flArchiveSurveys == null) {
        break missingId;
      }

      id = R.id.flNewSurveys;
      FrameLayout flNewSurveys = ViewBindings.findChildViewById(rootView, id);
      if (flNewSurveys == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the image, empty-state, scroll and list views are
      // checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivArchiveSurveys;
      ImageView ivArchiveSurveys = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveSurveys == null) {
        break missingId;
      }

      id = R.id.ivNewSurveys;
      ImageView ivNewSurveys = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSurveys == null) {
        break missingId;
      }

      // Both empty-state containers are required views, so a layout without either one makes bind
      // throw.
      id = R.id.llEmptyArchiveSurveys;
      LinearLayout llEmptyArchiveSurveys = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyArchiveSurveys == null) {
        break missingId;
      }

      id = R.id.llEmptyNewSurveys;
      LinearLayout llEmptyNewSurveys = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNewSurveys == null) {
        break missingId;
      }

      // nsvContent is found by searching beneath the root like every other view, so its depth in
      // the tree does not matter to bind.
      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvArchiveSurveys;
      RecyclerView rvArchiveSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvArchiveSurveys == null) {
        break missingId;
      }

      // rvNewSurveys is the last check, so reaching the constructor means all twelve lookups
      // returned non-null.
      id = R.id.rvNewSurveys;
      RecyclerView rvNewSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvNewSurveys == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise; the toolbar
      // is passed as its binding, not as the raw View.
      return new FragmentSurveysBinding((LinearLayout) rootView, elArchiveSurveys, elNewSurveys,
          flArchiveSurveys, flNewSurveys, binding_includeToolbar, ivArchiveSurveys, ivNewSurveys,
          llEmptyArchiveSurveys, llEmptyNewSurveys, nsvContent, rvArchiveSurveys, rvNewSurveys);
    }
    // For example, with every view present except llEmptyNewSurveys, the earlier lookups pass, id
    // holds R.id.llEmptyNewSurveys, and the message ends in id/llEmptyNewSurveys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
