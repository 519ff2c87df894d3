/*
 * Binds the plus-points layout's single text view, found by the plus_text ID, to a typed field.
 * inflate attaches the layout's views to the given parent and passes that parent to bind, so the
 * parent becomes the root that getRoot returns.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayViewPlusPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView plusText;

  private YandexpayViewPlusPointsBinding(@NonNull View rootView, @NonNull TextView plusText) {
    this.rootView = rootView;
    this.plusText = plusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plus_text;
      TextView plusText = ViewBindings.findChildViewById(rootView, id);
      // When the text view is absent, the block is left and getResourceName turns plus_text into
      // the name reported in the exception.
      if (plusText == null) {
        break missingId;
      }

      return new YandexpayViewPlusPointsBinding(rootView, plusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_view_plus_points, parent);
    return YandexpayViewPlusPointsBinding.bind(parent);
  }
}
