/*
 * Binds the bind-card button layout, a title label plus a progress bar, to the ViewGroup it is
 * inflated into. inflate attaches the layout to the parent and then binds the parent itself, so
 * getRoot returns the caller's view. bind fails with the resource name of the first child it
 * cannot find.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayBindCardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayBindCardButtonTitle;

  @NonNull
  public final ProgressBar yandexpayProgressBar;

  private YandexpayBindCardButtonBinding(@NonNull View rootView,
      @NonNull TextView yandexpayBindCardButtonTitle, @NonNull ProgressBar yandexpayProgressBar) {
    this.rootView = rootView;
    this.yandexpayBindCardButtonTitle = yandexpayBindCardButtonTitle;
    this.yandexpayProgressBar = yandexpayProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayBindCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, since the parent is both the
    // attach target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_bind_card_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayBindCardButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.yandexpay_bind_card_button_title;
      TextView yandexpayBindCardButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayBindCardButtonTitle == null) {
        break missingId;
      }

      // This is checked only after the title is found, so when both views are absent the message
      // names the title.
      id = R.id.yandexpay_progress_bar;
      ProgressBar yandexpayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayProgressBar == null) {
        break missingId;
      }

      return new YandexpayBindCardButtonBinding(rootView, yandexpayBindCardButtonTitle,
          yandexpayProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
