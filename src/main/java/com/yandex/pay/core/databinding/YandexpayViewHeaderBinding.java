/*
 * Binds the header layout's three child views (an avatar, a back-button text view and a logo
 * image) to typed fields. inflate attaches the layout's views to a given parent and hands that
 * parent to bind. bind looks each child up by ID in a fixed order and builds the binding only once
 * all three are found. getRoot returns the view that bind was given.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.AvatarView;

public final class YandexpayViewHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView yandexpayAvatar;

  @NonNull
  public final TextView yandexpayBackButton;

  @NonNull
  public final ImageView yandexpayMainLogoTitle;

  private YandexpayViewHeaderBinding(@NonNull View rootView, @NonNull AvatarView yandexpayAvatar,
      @NonNull TextView yandexpayBackButton, @NonNull ImageView yandexpayMainLogoTitle) {
    this.rootView = rootView;
    this.yandexpayAvatar = yandexpayAvatar;
    this.yandexpayBackButton = yandexpayBackButton;
    this.yandexpayMainLogoTitle = yandexpayMainLogoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labeled block with id still holding the ID that was not found.
    // For example, if the avatar is present but the back button is absent, id stays at
    // yandexpay_back_button, and that resource name goes into the exception message.
    missingId: {
      id = R.id.yandexpay_avatar;
      AvatarView yandexpayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatar == null) {
        break missingId;
      }

      id = R.id.yandexpay_back_button;
      TextView yandexpayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayBackButton == null) {
        break missingId;
      }

      id = R.id.yandexpay_main_logo_title;
      ImageView yandexpayMainLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayMainLogoTitle == null) {
        break missingId;
      }

      return new YandexpayViewHeaderBinding(rootView, yandexpayAvatar, yandexpayBackButton,
          yandexpayMainLogoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YandexpayViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to the parent. That makes
    // the parent itself, not a new view, the root that bind searches and that getRoot later
    // returns.
    inflater.inflate(R.layout.yandexpay_view_header, parent);
    return YandexpayViewHeaderBinding.bind(parent);
  }
}
