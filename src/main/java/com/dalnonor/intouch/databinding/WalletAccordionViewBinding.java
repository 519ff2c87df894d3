/*
 * Binds the wallet_accordion_view layout, a ConstraintLayout root, to seven required children: a
 * card container, an arrow icon, two text views and their card and relative-layout holders. Both
 * inflate methods inflate the layout and pass the root to bind. bind resolves the children in a
 * fixed order and either builds the holder or throws NullPointerException with the first missing
 * resource name. The holder keeps the views as public final fields, set once by the private
 * constructor.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class WalletAccordionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accordionCard;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView text;

  @NonNull
  public final CardView textHolder;

  @NonNull
  public final RelativeLayout textParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleHolder;

  /**
   * Private, so bind is the only caller and every argument has passed its null check.
   */
  private WalletAccordionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accordionCard, @NonNull ImageView arrow, @NonNull TextView text,
      @NonNull CardView textHolder, @NonNull RelativeLayout textParent, @NonNull TextView title,
      @NonNull CardView titleHolder) {
    this.rootView = rootView;
    this.accordionCard = accordionCard;
    this.arrow = arrow;
    this.text = text;
    this.textHolder = textHolder;
    this.textParent = textParent;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, not the accordionCard child.
    return rootView;
  }

  @NonNull
  public static WalletAccordionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccordionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind gets the view it
    // expects. Attachment follows separately.
    View root = inflater.inflate(R.layout.wallet_accordion_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccordionViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is snake_case, so a missing card is reported as
      // "com.dalnonor.intouch:id/accordion_card", not by the field name accordionCard.
      id = R.id.accordion_card;
      LinearLayout accordionCard = ViewBindings.findChildViewById(rootView, id);
      if (accordionCard == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textHolder;
      // textHolder and titleHolder are typed as CardView. Another view type under these ids throws
      // ClassCastException at the assignment.
      CardView textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.textParent;
      RelativeLayout textParent = ViewBindings.findChildViewById(rootView, id);
      if (textParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      CardView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // seven lookups have succeeded.
      return new WalletAccordionViewBinding((ConstraintLayout) rootView, accordionCard, arrow, text,
          textHolder, textParent, title, titleHolder);
    }
    // id is whichever lookup failed first. With both title and titleHolder absent, the message
    // names id/title, since that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
