/*
 * Wraps dialog_consumables_settings, whose root is a LinearLayout. inflate builds the views and
 * then calls bind, which finds the save button, three containers and three lists by id and stores
 * them in public final fields. All seven fields are non-null, so once bind returns every view is
 * present and can be used without null checks. A layout missing any of them fails inside bind
 * instead of later.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the consumables settings sheet: one list of choices each for calls, SMS and internet, and
 * the button that saves the choice.
 */
public final class DialogConsumablesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llCalls;

  @NonNull
  public final LinearLayout llInternet;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final RecyclerView rvInternet;

  @NonNull
  public final RecyclerView rvSms;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private DialogConsumablesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout llCalls,
      @NonNull LinearLayout llInternet, @NonNull LinearLayout llSms,
      @NonNull RecyclerView rvCalls, @NonNull RecyclerView rvInternet,
      @NonNull RecyclerView rvSms) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llCalls = llCalls;
    this.llInternet = llInternet;
    this.llSms = llSms;
    this.rvCalls = rvCalls;
    this.rvInternet = rvInternet;
    this.rvSms = rvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumablesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumablesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attaching is done right after and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_consumables_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumablesSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findChildViewById, so on a break id names the view that was
    // missing; the order of the steps decides which missing view is reported first.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llCalls;
      LinearLayout llCalls = ViewBindings.findChildViewById(rootView, id);
      if (llCalls == null) {
        break missingId;
      }

      id = R.id.llInternet;
      LinearLayout llInternet = ViewBindings.findChildViewById(rootView, id);
      if (llInternet == null) {
        break missingId;
      }

      id = R.id.llSms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      // The lists are checked after the containers, so if llSms and rvCalls were both missing, the
      // error would name llSms, which is checked first.
      id = R.id.rvCalls;
      RecyclerView rvCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvCalls == null) {
        break missingId;
      }

      id = R.id.rvInternet;
      RecyclerView rvInternet = ViewBindings.findChildViewById(rootView, id);
      if (rvInternet == null) {
        break missingId;
      }

      id = R.id.rvSms;
      RecyclerView rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      // Built only when all seven views were found; the root is cast to LinearLayout, so a
      // different root type throws ClassCastException here.
      return new DialogConsumablesSettingsBinding((LinearLayout) rootView, btnSave, llCalls,
          llInternet, llSms, rvCalls, rvInternet, rvSms);
    }
    // The full resource name makes the NullPointerException say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
