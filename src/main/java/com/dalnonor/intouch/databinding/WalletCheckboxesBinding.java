/*
 * Binds a layout of three numbered checkbox rows under a ConstraintLayout root. Each row has a
 * CheckBox, a TextInputLayout container and an error TextView. Inflate creates the view and
 * delegates to bind. Bind finds all nine children by id and builds the instance only after every
 * lookup succeeds, so it never returns a partial binding. Rows are matched only by the shared
 * number in their field names; nothing else in this class ties a checkbox to its container or
 * error text.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

public final class WalletCheckboxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox1;

  /**
   * Held as a TextInputLayout even though it pairs with a CheckBox. Bind's generic lookup returns
   * whatever view carries this id, so the layout must declare a TextInputLayout there.
   */
  @NonNull
  public final TextInputLayout checkbox1Container;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final TextInputLayout checkbox2Container;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final TextInputLayout checkbox3Container;

  /**
   * The error texts are looked up after all six checkbox and container views, so they are reported
   * as missing only when every row view was found.
   */
  @NonNull
  public final TextView errorText1;

  @NonNull
  public final TextView errorText2;

  @NonNull
  public final TextView errorText3;

  private WalletCheckboxesBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox1,
      @NonNull TextInputLayout checkbox1Container, @NonNull CheckBox checkbox2,
      @NonNull TextInputLayout checkbox2Container, @NonNull CheckBox checkbox3,
      @NonNull TextInputLayout checkbox3Container, @NonNull TextView errorText1,
      @NonNull TextView errorText2, @NonNull TextView errorText3) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox1Container = checkbox1Container;
    this.checkbox2 = checkbox2;
    this.checkbox2Container = checkbox2Container;
    this.checkbox3 = checkbox3;
    this.checkbox3Container = checkbox3Container;
    this.errorText1 = errorText1;
    this.errorText2 = errorText2;
    this.errorText3 = errorText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below instead of the inflater. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wallet_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCheckboxesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is checkbox, then container, for each row, and then the three error texts. If both
    // checkbox2 and errorText1 are missing, the reported id is R.id.checkbox2, because the search
    // stops at the first gap.
    missingId: {
      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox1Container;
      TextInputLayout checkbox1Container = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1Container == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox2Container;
      TextInputLayout checkbox2Container = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2Container == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox3Container;
      TextInputLayout checkbox3Container = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3Container == null) {
        break missingId;
      }

      id = R.id.errorText1;
      TextView errorText1 = ViewBindings.findChildViewById(rootView, id);
      if (errorText1 == null) {
        break missingId;
      }

      id = R.id.errorText2;
      TextView errorText2 = ViewBindings.findChildViewById(rootView, id);
      if (errorText2 == null) {
        break missingId;
      }

      id = R.id.errorText3;
      TextView errorText3 = ViewBindings.findChildViewById(rootView, id);
      if (errorText3 == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups succeed. A wrong root type
      // therefore appears as ClassCastException only when no child is missing.
      return new WalletCheckboxesBinding((ConstraintLayout) rootView, checkbox1, checkbox1Container,
          checkbox2, checkbox2Container, checkbox3, checkbox3Container, errorText1, errorText2,
          errorText3);
    }
    // Only reached through a break. The resource name of the failing id is put into the exception
    // text so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
