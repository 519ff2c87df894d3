/*
 * Binds the card-binding fragment layout, a ConstraintLayout root holding a header, a prompt, card
 * number, expiration date and CVN inputs with two spacers between them, an error text, a linear
 * layout and the bind button. Callers go through one of the inflate overloads, which inflate the
 * layout and pass the root to bind. bind looks up all ten children and either builds the binding
 * with every field set or throws before any object exists. The fields are public and final, so
 * callers read the views directly and cannot swap them.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.BindCardButton;
import com.yandex.pay.core.ui.views.CardNumberInput;
import com.yandex.pay.core.ui.views.CvnInput;
import com.yandex.pay.core.ui.views.ExpirationDateInput;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayBindCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BindCardButton yandexpayBindCardButton;

  @NonNull
  public final LinearLayout yandexpayCardBindingLayout;

  @NonNull
  public final TextView yandexpayCardDetailsPrompt;

  @NonNull
  public final CardNumberInput yandexpayCardNumberInput;

  @NonNull
  public final Space yandexpayCardNumberToExpirationDateSpace;

  @NonNull
  public final CvnInput yandexpayCvnInput;

  @NonNull
  public final TextView yandexpayErrorText;

  @NonNull
  public final ExpirationDateInput yandexpayExpirationDateInput;

  @NonNull
  public final Space yandexpayExpirationDateToCvnSpace;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  /**
   * The constructor is private so that bind is the only way to build an instance, which keeps
   * every field non-null as the annotations promise.
   */
  private YandexpayBindCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BindCardButton yandexpayBindCardButton,
      @NonNull LinearLayout yandexpayCardBindingLayout, @NonNull TextView yandexpayCardDetailsPrompt,
      @NonNull CardNumberInput yandexpayCardNumberInput,
      @NonNull Space yandexpayCardNumberToExpirationDateSpace, @NonNull CvnInput yandexpayCvnInput,
      @NonNull TextView yandexpayErrorText,
      @NonNull ExpirationDateInput yandexpayExpirationDateInput,
      @NonNull Space yandexpayExpirationDateToCvnSpace, @NonNull HeaderView yandexpayHeaderView) {
    this.rootView = rootView;
    this.yandexpayBindCardButton = yandexpayBindCardButton;
    this.yandexpayCardBindingLayout = yandexpayCardBindingLayout;
    this.yandexpayCardDetailsPrompt = yandexpayCardDetailsPrompt;
    this.yandexpayCardNumberInput = yandexpayCardNumberInput;
    this.yandexpayCardNumberToExpirationDateSpace = yandexpayCardNumberToExpirationDateSpace;
    this.yandexpayCvnInput = yandexpayCvnInput;
    this.yandexpayErrorText = yandexpayErrorText;
    this.yandexpayExpirationDateInput = yandexpayExpirationDateInput;
    this.yandexpayExpirationDateToCvnSpace = yandexpayExpirationDateToCvnSpace;
    this.yandexpayHeaderView = yandexpayHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut has no parent: the root gets no layout parameters from a parent and is left
    // detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand afterwards, so a true flag
    // with a null parent ends in a NullPointerException on addView.
    View root = inflater.inflate(R.layout.yandexpay_bind_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws, but by then the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this fixed order, button first and header last, and id always
      // holds the one being checked. The message therefore names the first missing view even if
      // several are gone.
      id = R.id.yandexpay_bind_card_button;
      BindCardButton yandexpayBindCardButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayBindCardButton == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_binding_layout;
      LinearLayout yandexpayCardBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardBindingLayout == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_details_prompt;
      TextView yandexpayCardDetailsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardDetailsPrompt == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_number_input;
      CardNumberInput yandexpayCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardNumberInput == null) {
        break missingId;
      }

      // Spacers are required too. Removing one from the layout makes bind throw, although a Space
      // carries no content.
      id = R.id.yandexpay_card_number_to_expiration_date_space;
      Space yandexpayCardNumberToExpirationDateSpace = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardNumberToExpirationDateSpace == null) {
        break missingId;
      }

      id = R.id.yandexpay_cvn_input;
      CvnInput yandexpayCvnInput = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCvnInput == null) {
        break missingId;
      }

      id = R.id.yandexpay_error_text;
      TextView yandexpayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayErrorText == null) {
        break missingId;
      }

      id = R.id.yandexpay_expiration_date_input;
      ExpirationDateInput yandexpayExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateInput == null) {
        break missingId;
      }

      id = R.id.yandexpay_expiration_date_to_cvn_space;
      Space yandexpayExpirationDateToCvnSpace = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateToCvnSpace == null) {
        break missingId;
      }

      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Binding any other view whose
      // children match throws ClassCastException here.
      return new YandexpayBindCardFragmentBinding((ConstraintLayout) rootView,
          yandexpayBindCardButton, yandexpayCardBindingLayout, yandexpayCardDetailsPrompt,
          yandexpayCardNumberInput, yandexpayCardNumberToExpirationDateSpace, yandexpayCvnInput,
          yandexpayErrorText, yandexpayExpirationDateInput, yandexpayExpirationDateToCvnSpace,
          yandexpayHeaderView);
    }
    // getResourceName yields the package-qualified name of the missing ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
