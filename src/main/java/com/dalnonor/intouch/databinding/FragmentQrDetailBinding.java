/*
 * Gives typed access to the views of the discount detail layout, inflating fragment_qr_detail or
 * binding a tree already inflated. The inflate overloads differ only in whether a parent and
 * attach flag are given, and both finish in bind. bind looks up the three buttons, the toolbar,
 * the image and the two texts in a fixed order. It throws on the first that is missing, so no
 * partly filled binding is ever returned.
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

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds a discount: its picture, name, description and the activate, rules and addresses buttons.
 */
public final class FragmentQrDetailBinding implements ViewBinding {
  /**
   * bind stores the root it was given after casting it to LinearLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnAddresses;

  @NonNull
  public final MaterialButton btnRules;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private FragmentQrDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnAddresses, @NonNull MaterialButton btnRules, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivImage, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnAddresses = btnAddresses;
    this.btnRules = btnRules;
    this.includeToolbar = includeToolbar;
    this.ivImage = ivImage;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding to it happens in the next step, so bind
    // always receives an unattached or freshly attached root.
    View root = inflater.inflate(R.layout.fragment_qr_detail, parent, false);
    // parent must be non-null when this is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a single jump to the error path below.
    missingId: {
      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnAddresses;
      MaterialButton btnAddresses = ViewBindings.findChildViewById(rootView, id);
      if (btnAddresses == null) {
        break missingId;
      }

      id = R.id.btnRules;
      MaterialButton btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built from the include view only after that view is known to be present.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentQrDetailBinding((LinearLayout) rootView, btnActivate, btnAddresses, btnRules, binding_includeToolbar, ivImage, tvInfo, tvName);
    }
    // With btnRules missing but both earlier buttons present, id holds R.id.btnRules and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
