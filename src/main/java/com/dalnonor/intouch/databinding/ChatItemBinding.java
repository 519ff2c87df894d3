/*
 * Holds typed references to the views of the chat_item layout so callers reach them without
 * repeated id lookups. Either inflate overload creates the layout and ends in bind, and bind can
 * also take a root inflated elsewhere. bind searches for twenty-two child views in a fixed order
 * and builds an instance only when every one is found, so each public field is non-null for the
 * life of the binding. A view that cannot be found ends binding with a NullPointerException that
 * names its resource id.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

/**
 * The constructor is private, so bind is the only place instances are created, and the final
 * fields keep the same views from then on.
 */
public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminChat;

  @NonNull
  public final LinearLayout adminFiles;

  @NonNull
  public final ConstraintLayout adminMessage;

  /**
   * Each side has exactly five numbered file slots, tvAdminFile1 to 5 and tvUserFile1 to 5;
   * showing a sixth file would need a new view in the layout, a new field and a new lookup in
   * bind.
   */
  @NonNull
  public final TextView tvAdminFile1;

  @NonNull
  public final TextView tvAdminFile2;

  @NonNull
  public final TextView tvAdminFile3;

  @NonNull
  public final TextView tvAdminFile4;

  @NonNull
  public final TextView tvAdminFile5;

  @NonNull
  public final TextView tvAdminMessage;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvAdminTimeAndSendingStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserDateTimeAndStatus;

  @NonNull
  public final TextView tvUserFile1;

  @NonNull
  public final TextView tvUserFile2;

  @NonNull
  public final TextView tvUserFile3;

  @NonNull
  public final TextView tvUserFile4;

  @NonNull
  public final TextView tvUserFile5;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final LinearLayout userChat;

  @NonNull
  public final LinearLayout userFiles;

  @NonNull
  public final ConstraintLayout userMessage;

  /**
   * Takes the root and each child in the order bind finds them; most arguments share the TextView
   * type, so swapping two of them would still compile and silently wire the wrong view to a field.
   */
  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adminChat,
      @NonNull LinearLayout adminFiles, @NonNull ConstraintLayout adminMessage,
      @NonNull TextView tvAdminFile1, @NonNull TextView tvAdminFile2, @NonNull TextView tvAdminFile3,
      @NonNull TextView tvAdminFile4, @NonNull TextView tvAdminFile5,
      @NonNull TextView tvAdminMessage, @NonNull TextView tvAdminName,
      @NonNull TextView tvAdminTimeAndSendingStatus, @NonNull TextView tvDate,
      @NonNull TextView tvUserDateTimeAndStatus, @NonNull TextView tvUserFile1,
      @NonNull TextView tvUserFile2, @NonNull TextView tvUserFile3, @NonNull TextView tvUserFile4,
      @NonNull TextView tvUserFile5, @NonNull TextView tvUserMessage,
      @NonNull LinearLayout userChat, @NonNull LinearLayout userFiles,
      @NonNull ConstraintLayout userMessage) {
    this.rootView = rootView;
    this.adminChat = adminChat;
    this.adminFiles = adminFiles;
    this.adminMessage = adminMessage;
    this.tvAdminFile1 = tvAdminFile1;
    this.tvAdminFile2 = tvAdminFile2;
    this.tvAdminFile3 = tvAdminFile3;
    this.tvAdminFile4 = tvAdminFile4;
    this.tvAdminFile5 = tvAdminFile5;
    this.tvAdminMessage = tvAdminMessage;
    this.tvAdminName = tvAdminName;
    this.tvAdminTimeAndSendingStatus = tvAdminTimeAndSendingStatus;
    this.tvDate = tvDate;
    this.tvUserDateTimeAndStatus = tvUserDateTimeAndStatus;
    this.tvUserFile1 = tvUserFile1;
    this.tvUserFile2 = tvUserFile2;
    this.tvUserFile3 = tvUserFile3;
    this.tvUserFile4 = tvUserFile4;
    this.tvUserFile5 = tvUserFile5;
    this.tvUserMessage = tvUserMessage;
    this.userChat = userChat;
    this.userFiles = userFiles;
    this.userMessage = userMessage;
  }

  /**
   * Meets the ViewBinding contract with a narrowed return type, so callers get the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the XML root are not turned into layout params until
   * the view is added to some container.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return
    // parent instead of the new root, and bind must search the new root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all lookups succeed, so a root of another type
   * throws ClassCastException at that point rather than the missing-view error.
   */
  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so at a break it names exactly the view that failed; the
      // lookup order decides which id is reported when several views are missing.
      id = R.id.adminChat;
      LinearLayout adminChat = ViewBindings.findChildViewById(rootView, id);
      if (adminChat == null) {
        break missingId;
      }

      id = R.id.adminFiles;
      LinearLayout adminFiles = ViewBindings.findChildViewById(rootView, id);
      if (adminFiles == null) {
        break missingId;
      }

      id = R.id.adminMessage;
      ConstraintLayout adminMessage = ViewBindings.findChildViewById(rootView, id);
      if (adminMessage == null) {
        break missingId;
      }

      id = R.id.tvAdminFile1;
      TextView tvAdminFile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFile1 == null) {
        break missingId;
      }

      id = R.id.tvAdminFile2;
      TextView tvAdminFile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFile2 == null) {
        break missingId;
      }

      id = R.id.tvAdminFile3;
      TextView tvAdminFile3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFile3 == null) {
        break missingId;
      }

      id = R.id.tvAdminFile4;
      TextView tvAdminFile4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFile4 == null) {
        break missingId;
      }

      id = R.id.tvAdminFile5;
      TextView tvAdminFile5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFile5 == null) {
        break missingId;
      }

      id = R.id.tvAdminMessage;
      TextView tvAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMessage == null) {
        break missingId;
      }

      // Example: if adminChat through tvAdminMessage are found but tvAdminName is not, the block
      // is left with id holding R.id.tvAdminName, the remaining eleven views are never searched,
      // and the message ends with that view's name.
      id = R.id.tvAdminName;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tvAdminTimeAndSendingStatus;
      TextView tvAdminTimeAndSendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTimeAndSendingStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserDateTimeAndStatus;
      TextView tvUserDateTimeAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDateTimeAndStatus == null) {
        break missingId;
      }

      id = R.id.tvUserFile1;
      TextView tvUserFile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFile1 == null) {
        break missingId;
      }

      id = R.id.tvUserFile2;
      TextView tvUserFile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFile2 == null) {
        break missingId;
      }

      id = R.id.tvUserFile3;
      TextView tvUserFile3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFile3 == null) {
        break missingId;
      }

      id = R.id.tvUserFile4;
      TextView tvUserFile4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFile4 == null) {
        break missingId;
      }

      id = R.id.tvUserFile5;
      TextView tvUserFile5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFile5 == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.userChat;
      LinearLayout userChat = ViewBindings.findChildViewById(rootView, id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.userFiles;
      LinearLayout userFiles = ViewBindings.findChildViewById(rootView, id);
      if (userFiles == null) {
        break missingId;
      }

      id = R.id.userMessage;
      ConstraintLayout userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view, which is what lets every field
      // carry @NonNull.
      return new ChatItemBinding((LinearLayout) rootView, adminChat, adminFiles, adminMessage,
          tvAdminFile1, tvAdminFile2, tvAdminFile3, tvAdminFile4, tvAdminFile5, tvAdminMessage,
          tvAdminName, tvAdminTimeAndSendingStatus, tvDate, tvUserDateTimeAndStatus, tvUserFile1,
          tvUserFile2, tvUserFile3, tvUserFile4, tvUserFile5, tvUserMessage, userChat, userFiles,
          userMessage);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
