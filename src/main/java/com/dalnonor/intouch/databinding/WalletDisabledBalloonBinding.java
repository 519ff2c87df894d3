/*
 * Binds a disabled-wallet balloon layout with a ConstraintLayout root, exposing a container
 * LinearLayout and title and description text views. Inflate builds the view and passes it to
 * bind. Bind finds each child by id and throws a NullPointerException naming the first one not
 * found.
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

public final class WalletDisabledBalloonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBalloonContainer;

  @NonNull
  public final TextView tvBalloonDescription;

  @NonNull
  public final TextView tvBalloonTitle;

  /**
   * Private, so instances come only from bind after all three children were found and the root was
   * cast.
   */
  private WalletDisabledBalloonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBalloonContainer, @NonNull TextView tvBalloonDescription,
      @NonNull TextView tvBalloonTitle) {
    this.rootView = rootView;
    this.llBalloonContainer = llBalloonContainer;
    this.tvBalloonDescription = tvBalloonDescription;
    this.tvBalloonTitle = tvBalloonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDisabledBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the balloon detached from any parent and without inherited layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDisabledBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that on request. Passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.wallet_disabled_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDisabledBalloonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The container is checked first, then the description, then the title. If both the
    // description and title are missing, id is left at R.id.tvBalloonDescription and the title
    // lookup never runs.
    missingId: {
      id = R.id.llBalloonContainer;
      LinearLayout llBalloonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalloonContainer == null) {
        break missingId;
      }

      id = R.id.tvBalloonDescription;
      TextView tvBalloonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBalloonDescription == null) {
        break missingId;
      }

      id = R.id.tvBalloonTitle;
      TextView tvBalloonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalloonTitle == null) {
        break missingId;
      }

      return new WalletDisabledBalloonBinding((ConstraintLayout) rootView, llBalloonContainer,
          tvBalloonDescription, tvBalloonTitle);
    }
    // Resolves the numeric id to its resource name for the message "Missing required view with ID:
    // " plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
