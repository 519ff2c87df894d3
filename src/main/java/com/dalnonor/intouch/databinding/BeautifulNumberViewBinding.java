/*
 * Binds a layout whose FrameLayout root contains an inner FrameLayout, an image and a text view,
 * and gives each a typed field. bind walks them in declared order and reuses one id variable, so
 * the first lookup that fails is the one reported in the exception. inflate only produces the view
 * tree and delegates to bind.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;

public final class BeautifulNumberViewBinding implements ViewBinding {
  /**
   * rootView and frameLayout are different views. The root is only returned from getRoot, while
   * frameLayout is a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MaterialTextView materialTextView;

  private BeautifulNumberViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView6,
      @NonNull MaterialTextView materialTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView6 = imageView6;
    this.materialTextView = materialTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautifulNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautifulNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request, so a null parent works unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.beautiful_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautifulNumberViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups search only the views under the root, so an id placed on the root itself would not
      // be found here.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      return new BeautifulNumberViewBinding((FrameLayout) rootView, frameLayout, imageView6,
          materialTextView);
    }
    // With frameLayout and imageView6 found but materialTextView absent, id equals
    // R.id.materialTextView at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
