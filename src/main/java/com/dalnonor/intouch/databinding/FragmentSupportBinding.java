/*
 * Binds the fragment_support layout to five ItemView entries under a LinearLayout root. inflate
 * creates the tree, and bind resolves each entry by ID, from vChat first to vSpeedTest last. It
 * returns the holder only when all five exist and otherwise throws with the name of the first one
 * missing. Unlike several sibling holders, it has no toolbar binding.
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

import com.dalnonor.intouch.control.ItemView;
import com.dalnonor.intouch.R;

/**
 * Holds the support tab's entries: FAQ, chat, contacts, onboarding and the speed test.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView vChat;

  @NonNull
  public final ItemView vContacts;

  @NonNull
  public final ItemView vFaq;

  @NonNull
  public final ItemView vOnboarding;

  @NonNull
  public final ItemView vSpeedTest;

  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull ItemView vChat,
      @NonNull ItemView vContacts, @NonNull ItemView vFaq, @NonNull ItemView vOnboarding,
      @NonNull ItemView vSpeedTest) {
    this.rootView = rootView;
    this.vChat = vChat;
    this.vContacts = vContacts;
    this.vFaq = vFaq;
    this.vOnboarding = vOnboarding;
    this.vSpeedTest = vSpeedTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // This needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id before testing the result, so a break from this block
    // always leaves the name of the missing entry behind.
    missingId: {
      id = R.id.vChat;
      ItemView vChat = ViewBindings.findChildViewById(rootView, id);
      if (vChat == null) {
        break missingId;
      }

      id = R.id.vContacts;
      ItemView vContacts = ViewBindings.findChildViewById(rootView, id);
      if (vContacts == null) {
        break missingId;
      }

      id = R.id.vFaq;
      ItemView vFaq = ViewBindings.findChildViewById(rootView, id);
      if (vFaq == null) {
        break missingId;
      }

      id = R.id.vOnboarding;
      ItemView vOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vOnboarding == null) {
        break missingId;
      }

      id = R.id.vSpeedTest;
      ItemView vSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTest == null) {
        break missingId;
      }

      // All five ItemViews are required, and the cast to LinearLayout throws ClassCastException
      // for any other root type.
      return new FragmentSupportBinding((LinearLayout) rootView, vChat, vContacts, vFaq,
          vOnboarding, vSpeedTest);
    }
    // For example, if vFaq is absent, vChat and vContacts were found first and id holds R.id.vFaq,
    // so the message ends in id/vFaq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
