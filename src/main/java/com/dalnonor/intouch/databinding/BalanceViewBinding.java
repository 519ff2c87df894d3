/*
 * Binds the balance view layout to typed fields for the bonus block, replenish button, content and
 * refresh containers, shimmer placeholder and balance texts. bind checks the required child views
 * one by one and stops at the first missing one. Three views, imageView2, textView and view63, are
 * looked up without a check and may be null, as their Nullable annotations state. Both inflate
 * overloads end in bind.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.RoundedCornerLayout;

public final class BalanceViewBinding implements ViewBinding {
    @NonNull
    public final RoundedCornerLayout bonusView;
    @NonNull
    public final View btnReplenish;
    @NonNull
    public final LinearLayout flContent;
    @NonNull
    public final FrameLayout flRefresh;
    /**
     * Nullable because bind accepts the layout without this view, as with textView and view63;
     * callers must null-check these three before use.
     */
    @Nullable
    public final ImageView imageView2;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @Nullable
    public final TextView textView;
    @NonNull
    public final MaterialTextView tvAt;
    @NonNull
    public final MaterialTextView tvBalance;
    @NonNull
    public final MaterialTextView tvBonusBalance;
    @Nullable
    public final View view63;

    /**
     * Private, so instances only come from bind, which has already checked every NonNull view.
     */
    private BalanceViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedCornerLayout bonusView, @NonNull View btnReplenish, @NonNull LinearLayout flContent, @NonNull FrameLayout flRefresh, @Nullable ImageView imageView2, @NonNull ShimmerFrameLayout shimmer, @Nullable TextView textView, @NonNull MaterialTextView tvAt, @NonNull MaterialTextView tvBalance, @NonNull MaterialTextView tvBonusBalance, @Nullable View view63) {
        this.rootView = rootView;
        this.bonusView = bonusView;
        this.btnReplenish = btnReplenish;
        this.flContent = flContent;
        this.flRefresh = flRefresh;
        this.imageView2 = imageView2;
        this.shimmer = shimmer;
        this.textView = textView;
        this.tvAt = tvAt;
        this.tvBalance = tvBalance;
        this.tvBonusBalance = tvBonusBalance;
        this.view63 = view63;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BalanceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BalanceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, then added by hand if attachToParent is true. A null
        // parent with attachToParent true fails on addView.
        View view = layoutInflater.inflate(R.layout.balance_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BalanceViewBinding bind(@NonNull View rootView) {

        // i always holds the id of the view being checked, so a failed check falls out of the
        // nested ifs to the final throw with the right id. For example, if tvAt is missing, i
        // equals R.id.tvAt and the message names it.
        int i = R.id.bonusView;
        RoundedCornerLayout roundedCornerLayout = (RoundedCornerLayout) ViewBindings.findChildViewById(rootView, i);
        if (roundedCornerLayout != null) {
            i = R.id.btnReplenish;
            View btnReplenish = ViewBindings.findChildViewById(rootView, i);
            if (btnReplenish != null) {
                i = R.id.flContent;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.flRefresh;
                    FrameLayout flRefresh = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (flRefresh != null) {
                        // Optional view: fetched without updating i or checking for null, so its
                        // absence neither stops binding nor changes the id reported on a later
                        // failure.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                        i = R.id.shimmer;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (shimmerFrameLayout != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                            i = R.id.tvAt;
                            MaterialTextView tvAt = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvAt != null) {
                                i = R.id.tvBalance;
                                MaterialTextView tvBalance = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvBalance != null) {
                                    i = R.id.tvBonusBalance;
                                    MaterialTextView tvBonusBalance = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvBonusBalance != null) {
                                        View view63 = ViewBindings.findChildViewById(rootView, R.id.view63);
                                        // Reached only when all eight required child views were
                                        // found; the root is cast to LinearLayout here.
                                        return new BalanceViewBinding((LinearLayout) rootView, roundedCornerLayout, btnReplenish, linearLayout, flRefresh, imageView, shimmerFrameLayout, textView, tvAt, tvBalance, tvBonusBalance, view63);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Single exit for every failed check; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
