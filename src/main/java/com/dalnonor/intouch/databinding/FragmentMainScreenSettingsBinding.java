/*
 * Binds the fragment_main_screen_settings layout to seven required child views, one of which, the
 * included toolbar, is wrapped in its own nested binding. inflate creates the view tree and then
 * calls bind, which checks each id in alphabetical order and either builds the immutable instance
 * or throws, naming the first missing id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.progress.ProgressView;

public final class FragmentMainScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Stores the nested binding built from the included view, not the View itself.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final FrameLayout llHeader;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final DragDropSwipeRecyclerView rvAllBlocks;

  @NonNull
  public final TextView tvDescr;

  /**
   * Only bind reaches this constructor, and only after each view has been found.
   */
  private FragmentMainScreenSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSave, @NonNull IncludeTabsToolbarBinding includeToolbar,
      @NonNull FrameLayout llHeader, @NonNull NestedScrollView nsvContent,
      @NonNull ProgressView pvLoad, @NonNull DragDropSwipeRecyclerView rvAllBlocks,
      @NonNull TextView tvDescr) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.includeToolbar = includeToolbar;
    this.llHeader = llHeader;
    this.nsvContent = nsvContent;
    this.pvLoad = pvLoad;
    this.rvAllBlocks = rvAllBlocks;
    this.tvDescr = tvDescr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and that addView call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw below, and id keeps the id that just failed.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built immediately after the include is found, so a missing include stops binding before
      // this call is reached.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llHeader;
      FrameLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvAllBlocks;
      DragDropSwipeRecyclerView rvAllBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvAllBlocks == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      TextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last, after all seven views are confirmed present.
      return new FragmentMainScreenSettingsBinding((FrameLayout) rootView, btnSave,
          binding_includeToolbar, llHeader, nsvContent, pvLoad, rvAllBlocks, tvDescr);
    }
    // Resolves the failing numeric id to its package:type/entry resource name so the exception
    // message can name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
