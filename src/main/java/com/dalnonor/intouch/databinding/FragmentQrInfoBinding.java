/*
 * Binds the activated discount layout, made of a toolbar, a code image and two texts, to typed
 * fields. The views come from inflating fragment_qr_info or from an existing root passed to bind.
 * bind looks them up in a fixed order and throws on the first that is absent.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * Holds an activated discount: its name, its code picture and its value.
 */
public final class FragmentQrInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private FragmentQrInfoBinding(@NonNull LinearLayout rootView, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivCode, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivCode = ivCode;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the flag is honoured below by adding the root to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_qr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Keeps the nested binding for the include, not the raw view found by id.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentQrInfoBinding((LinearLayout) rootView, binding_includeToolbar, ivCode, tvName, tvValue);
    }
    // Here the include toolbar is checked first, so a layout without it is reported as missing
    // R.id.includeToolbar even if the other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
