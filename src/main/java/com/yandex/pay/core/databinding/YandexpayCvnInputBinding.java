/*
 * Binds the CVN input's label and edit text, which the layout inflates directly into a parent the
 * caller supplies; that parent then acts as the binding's root. inflate requires that parent, and
 * bind looks up the label first and the text field second. It throws with the resource name of
 * whichever view is missing.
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

public final class YandexpayCvnInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayCvnInputLabel;

  @NonNull
  public final EditText yandexpayCvnInputText;

  private YandexpayCvnInputBinding(@NonNull View rootView,
      @NonNull TextView yandexpayCvnInputLabel, @NonNull EditText yandexpayCvnInputText) {
    this.rootView = rootView;
    this.yandexpayCvnInputLabel = yandexpayCvnInputLabel;
    this.yandexpayCvnInputText = yandexpayCvnInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCvnInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflate result.
    inflater.inflate(R.layout.yandexpay_cvn_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCvnInputBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
    // both views must sit below the parent.
    missingId: {
      id = R.id.yandexpay_cvn_input_label;
      TextView yandexpayCvnInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCvnInputLabel == null) {
        break missingId;
      }

      id = R.id.yandexpay_cvn_input_text;
      EditText yandexpayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCvnInputText == null) {
        break missingId;
      }

      return new YandexpayCvnInputBinding(rootView, yandexpayCvnInputLabel, yandexpayCvnInputText);
    }
    // Reached only through a break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
