/*
 * Gives typed access to the chat screen's views under a ConstraintLayout root: the top and bottom
 * bars, the message field, the attach and send icons, the message list and the included toolbar.
 * The inflate overloads create the view tree and delegate to bind. bind resolves each child by id,
 * wraps the toolbar in its own binding, and then calls the private constructor. If any required
 * view is absent, no instance is produced.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnonor.intouch.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvBottomBar;

  @NonNull
  public final ConstraintLayout cvTopBar;

  @NonNull
  public final TextInputEditText etChatMessage;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Kept as a binding object, so the toolbar's inner views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivAttachFileBtn;

  @NonNull
  public final ImageView ivSendMessageBtn;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Only bind calls this, after confirming that every view it passes is non-null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvBottomBar, @NonNull ConstraintLayout cvTopBar,
      @NonNull TextInputEditText etChatMessage, @NonNull FrameLayout flTitle,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivAttachFileBtn,
      @NonNull ImageView ivSendMessageBtn, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.cvBottomBar = cvBottomBar;
    this.cvTopBar = cvTopBar;
    this.etChatMessage = etChatMessage;
    this.flTitle = flTitle;
    this.includeToolbar = includeToolbar;
    this.ivAttachFileBtn = ivAttachFileBtn;
    this.ivSendMessageBtn = ivSendMessageBtn;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true value requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Views are checked in declaration order. If both rvChat and flTitle were missing, the
    // exception would name flTitle, because it is checked first.
    missingId: {
      id = R.id.cvBottomBar;
      ConstraintLayout cvBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomBar == null) {
        break missingId;
      }

      id = R.id.cvTopBar;
      ConstraintLayout cvTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cvTopBar == null) {
        break missingId;
      }

      id = R.id.etChatMessage;
      TextInputEditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The included layout's root is found as a generic View and then handed to
      // IncludeTabsToolbarBinding.bind for typed access.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivAttachFileBtn;
      ImageView ivAttachFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFileBtn == null) {
        break missingId;
      }

      id = R.id.ivSendMessageBtn;
      ImageView ivSendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessageBtn == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentChatBinding((ConstraintLayout) rootView, cvBottomBar, cvTopBar,
          etChatMessage, flTitle, binding_includeToolbar, ivAttachFileBtn, ivSendMessageBtn, rvChat);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
