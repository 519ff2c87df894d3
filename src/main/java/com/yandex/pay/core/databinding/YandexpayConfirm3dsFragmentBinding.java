/*
 * Holds typed references to the confirmation screen layout, a LinearLayout root with a HeaderView
 * above a WebView. The inflate overloads create the layout and pass its root to bind. bind finds
 * the header and then the web view by ID, and throws naming the first one it cannot find. getRoot
 * hands back the LinearLayout for use as the screen's content.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayConfirm3dsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  @NonNull
  public final WebView yandexpayWebview;

  private YandexpayConfirm3dsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView yandexpayHeaderView, @NonNull WebView yandexpayWebview) {
    this.rootView = rootView;
    this.yandexpayHeaderView = yandexpayHeaderView;
    this.yandexpayWebview = yandexpayWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yandexpay_confirm_3ds_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      id = R.id.yandexpay_webview;
      WebView yandexpayWebview = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new YandexpayConfirm3dsFragmentBinding((LinearLayout) rootView, yandexpayHeaderView,
          yandexpayWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
