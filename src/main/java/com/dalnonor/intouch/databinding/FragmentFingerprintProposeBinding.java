/*
 * Binds the fragment_fingerprint_propose layout, which has two required buttons. inflate creates
 * the tree, and bind looks up btnLater and then btnUse under the root, returning a binding only
 * when both exist.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the offer to log in by fingerprint.
 */
public final class FragmentFingerprintProposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnUse;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private FragmentFingerprintProposeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLater, @NonNull MaterialButton btnUse) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUse = btnUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintProposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own top view, which bind
    // must receive. Attaching afterwards with addView gives the same tree but needs a parent.
    View root = inflater.inflate(R.layout.fragment_fingerprint_propose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintProposeBinding bind(@NonNull View rootView) {
    int id;
    // Label for the failure path. Any null lookup breaks here, skipping the return, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnUse;
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      return new FragmentFingerprintProposeBinding((LinearLayout) rootView, btnLater, btnUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
