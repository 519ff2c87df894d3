/*
 * Holds typed references to the cards-list screen layout, which is a LinearLayout root containing
 * a RecyclerView and a HeaderView. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up both children by ID and either returns a
 * binding holding them or throws naming the first ID it could not find. Callers reach the views
 * through the public fields and the root through getRoot.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayCardsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView yandexpayCardsList;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  private YandexpayCardsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView yandexpayCardsList, @NonNull HeaderView yandexpayHeaderView) {
    this.rootView = rootView;
    this.yandexpayCardsList = yandexpayCardsList;
    this.yandexpayHeaderView = yandexpayHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here. Attachment happens in the addView below, only when asked, so a true flag
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.yandexpay_cards_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yandexpay_cards_list;
      RecyclerView yandexpayCardsList = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardsList == null) {
        break missingId;
      }

      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      return new YandexpayCardsListFragmentBinding((LinearLayout) rootView, yandexpayCardsList,
          yandexpayHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
