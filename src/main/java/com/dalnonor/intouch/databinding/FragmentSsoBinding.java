/*
 * Binds the fragment_sso layout to a WebView and a ProgressView under a FrameLayout root. inflate
 * produces the tree, and bind resolves pvLoad then webView and builds the holder, throwing if
 * either one is absent.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.R;

/**
 * Holds the sign-in web page and its progress view.
 */
public final class FragmentSsoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final WebView webView;

  private FragmentSsoBinding(@NonNull FrameLayout rootView, @NonNull ProgressView pvLoad,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pvLoad = pvLoad;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the value returned is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is looked up only after pvLoad was found, so a layout lacking both reports pvLoad.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the holder stores it as that type, so getRoot needs no
      // cast.
      return new FragmentSsoBinding((FrameLayout) rootView, pvLoad, webView);
    }
    // The failure is thrown as a NullPointerException carrying the full resource name, so a holder
    // is never returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
