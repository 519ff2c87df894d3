/*
 * Binds R.layout.text_enter_view, whose root is a Material TextInputLayout, and the
 * TextInputEditText inside it. inflate builds the view unattached, optionally adds it to the
 * parent, and calls bind. bind throws if the edit text is absent.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the text field of TextEnterView.
 */
public final class TextEnterViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etText;

  private TextEnterViewBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etText) {
    this.rootView = rootView;
    this.etText = etText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the inflated root to TextInputLayout, so the layout's root element must be that
    // class or a subclass, or binding throws ClassCastException.
    View root = inflater.inflate(R.layout.text_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEnterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etText;
      // The edit text must sit below the root rather than be it, because the search starts at the
      // root's children.
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      return new TextEnterViewBinding((TextInputLayout) rootView, etText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
