/*
 * Binds the expiration-date input's label and edit text. The layout is inflated into a parent the
 * caller must supply, and that parent becomes the root the binding reports. bind then requires
 * both views to exist under it, looking up the label and then the text, and throws naming the
 * first absent ID.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayExpirationDateInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayExpirationDateInputLabel;

  @NonNull
  public final EditText yandexpayExpirationDateInputText;

  private YandexpayExpirationDateInputBinding(@NonNull View rootView,
      @NonNull TextView yandexpayExpirationDateInputLabel,
      @NonNull EditText yandexpayExpirationDateInputText) {
    this.rootView = rootView;
    this.yandexpayExpirationDateInputLabel = yandexpayExpirationDateInputLabel;
    this.yandexpayExpirationDateInputText = yandexpayExpirationDateInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime. This explicit test keeps a null from
    // reaching LayoutInflater and gives a clear NullPointerException instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_expiration_date_input, parent);
    // Binding the parent works because the views were just attached to it; calling bind on a
    // container without these views throws.
    return bind(parent);
  }

  @NonNull
  public static YandexpayExpirationDateInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yandexpay_expiration_date_input_label;
      TextView yandexpayExpirationDateInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateInputLabel == null) {
        break missingId;
      }

      id = R.id.yandexpay_expiration_date_input_text;
      EditText yandexpayExpirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateInputText == null) {
        break missingId;
      }

      return new YandexpayExpirationDateInputBinding(rootView, yandexpayExpirationDateInputLabel,
          yandexpayExpirationDateInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
