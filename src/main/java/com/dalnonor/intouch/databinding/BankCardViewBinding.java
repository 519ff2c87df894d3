/*
 * Binds the bank card form layout: three text inputs for number, date and CVV, each with its
 * wrapping TextInputLayout. All six are required, so bind checks them in a fixed order, the three
 * edit texts and then the three layouts, and reports the first one missing. The root is cast to
 * FrameLayout, and both inflate methods share one path through bind.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

public final class BankCardViewBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText etCvv;
    @NonNull
    public final TextInputEditText etDate;
    @NonNull
    public final TextInputEditText etNumber;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextInputLayout tilCvv;
    @NonNull
    public final TextInputLayout tilDate;
    @NonNull
    public final TextInputLayout tilNumber;

    /**
     * Receives views bind has already checked; every parameter is NonNull because bind throws
     * before reaching here if any lookup fails.
     */
    private BankCardViewBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etCvv, @NonNull TextInputEditText etDate, @NonNull TextInputEditText etNumber, @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilNumber) {
        this.rootView = rootView;
        this.etCvv = etCvv;
        this.etDate = etDate;
        this.etNumber = etNumber;
        this.tilCvv = tilCvv;
        this.tilDate = tilDate;
        this.tilNumber = tilNumber;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BankCardViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BankCardViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root; a null parent with
        // attachToParent true fails on addView.
        View view = layoutInflater.inflate(R.layout.bank_card_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BankCardViewBinding bind(@NonNull View rootView) {

        // i is reassigned before each lookup so the throw below names the exact view missing. For
        // example, if both edit texts and tilCvv are found but tilDate is absent, i is
        // R.id.tilDate.
        int i = R.id.etCvv;
        TextInputEditText etCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
        if (etCvv != null) {
            i = R.id.etDate;
            TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
            if (etDate != null) {
                i = R.id.etNumber;
                TextInputEditText etNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                if (etNumber != null) {
                    i = R.id.tilCvv;
                    TextInputLayout tilCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                    if (tilCvv != null) {
                        i = R.id.tilDate;
                        TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                        if (tilDate != null) {
                            i = R.id.tilNumber;
                            TextInputLayout tilNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                            if (tilNumber != null) {
                                // Every field is filled here, since this layout has no optional
                                // views.
                                return new BankCardViewBinding((FrameLayout) rootView, etCvv, etDate, etNumber, tilCvv, tilDate, tilNumber);
                            }
                        }
                    }
                }

            }
        }
        // Reached from any failed check, with i still set to the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
