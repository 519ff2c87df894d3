/*
 * Binds the fragment_faq layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds each required child by ID in a fixed order and either returns a binding
 * holding all of them or throws with the name of the first ID it could not find. The toolbar
 * include is wrapped in its own IncludeTabsToolbarBinding. All fields are final and set once in
 * the private constructor.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.filter.FiltersView;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.R;

/**
 * Holds the FAQ: filters above the list of questions and the progress view.
 */
public final class FragmentFaqBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and handed out through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the nested binding that bind builds from the view found under R.id.includeToolbar, not
   * the included view itself.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final FiltersView vFilters;

  private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressView pvLoad,
      @NonNull RecyclerView rvFaq, @NonNull FiltersView vFilters) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.includeToolbar = includeToolbar;
    this.pvLoad = pvLoad;
    this.rvFaq = rvFaq;
    this.vFilters = vFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root rather than parent, which
    // is what bind needs. parent still supplies LayoutParams. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up, so a break out of this block leaves the first missing
    // one in id for the message below.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.vFilters;
      FiltersView vFilters = ViewBindings.findChildViewById(rootView, id);
      if (vFilters == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new FragmentFaqBinding((LinearLayout) rootView, flContent, binding_includeToolbar,
          pvLoad, rvFaq, vFilters);
    }
    // getResourceName turns the int ID into its full resource name, so the exception names the
    // view. For example, it ends in id/rvFaq if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
