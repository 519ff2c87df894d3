/*
 * Binds the card number input layout, a label and an editable text field, inside the view that
 * hosts it. inflate attaches the layout to a required parent and binds that parent, so getRoot
 * returns the host view. bind fails naming the first of the two children it cannot find.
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

public final class YandexpayCardNumberInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayPanInputLabel;

  @NonNull
  public final EditText yandexpayPanInputText;

  private YandexpayCardNumberInputBinding(@NonNull View rootView,
      @NonNull TextView yandexpayPanInputLabel, @NonNull EditText yandexpayPanInputText) {
    this.rootView = rootView;
    this.yandexpayPanInputLabel = yandexpayPanInputLabel;
    this.yandexpayPanInputText = yandexpayPanInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, so nothing is attached and the message is simply parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_card_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCardNumberInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.yandexpay_pan_input_label;
      TextView yandexpayPanInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPanInputLabel == null) {
        break missingId;
      }

      // This lookup is reached only when the label was found, so a message naming the text field
      // means the label is present.
      id = R.id.yandexpay_pan_input_text;
      EditText yandexpayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPanInputText == null) {
        break missingId;
      }

      return new YandexpayCardNumberInputBinding(rootView, yandexpayPanInputLabel,
          yandexpayPanInputText);
    }
    // The numeric ID is turned back into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
