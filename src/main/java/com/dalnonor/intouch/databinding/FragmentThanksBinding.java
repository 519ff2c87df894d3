/*
 * Binds the three views of the fragment_thanks layout under a LinearLayout root. The inflate
 * methods create the tree and call bind. bind fetches btnOk, tvDescription and vPhoneEnter in that
 * order and builds the binding only when all three exist.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.PhoneEnterView;
import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the thanks for an invitation: its text, the inviting friend's number and the button that sends the thanks.
 */
public final class FragmentThanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView tvDescription;

  /**
   * If the view with this id is of another class, the assignment in bind throws ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public final PhoneEnterView vPhoneEnter;

  private FragmentThanksBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk, @NonNull TextView tvDescription, @NonNull PhoneEnterView vPhoneEnter) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDescription = tvDescription;
    this.vPhoneEnter = vPhoneEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root then gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed lookup breaks out of the block at once. So if both btnOk and vPhoneEnter are
   * missing, the exception names btnOk and vPhoneEnter is never searched.
   */
  @NonNull
  public static FragmentThanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vPhoneEnter;
      PhoneEnterView vPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneEnter == null) {
        break missingId;
      }

      return new FragmentThanksBinding((LinearLayout) rootView, btnOk, tvDescription, vPhoneEnter);
    }
    // Reached only through a break; id still holds the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
