/*
 * Binds the fragment_onboarding layout: a skip button and a ViewPager2. inflate creates the tree,
 * and bind finds both children by id before calling the private constructor. A missing child
 * raises NullPointerException naming it, so both fields are always set on a returned object.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the onboarding slides and the skip button.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * Found by id and assigned as ViewPager2. A view of another class with this id fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ViewPager2 vpOnboarding;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSkip, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // btnSkip is checked first. If both children are missing, only btnSkip is reported.
    missingId: {
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new FragmentOnboardingBinding((LinearLayout) rootView, btnSkip, vpOnboarding);
    }
    // For example, if vpOnboarding is absent, id is R.id.vpOnboarding and the message names it in
    // the form package:id/vpOnboarding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
