/*
 * Forwards LiveData updates to PaymentFragment: kind 0 hands over an avatar presenter payload, and
 * any other kind a payment UI state.
 */
package com.yandex.pay.core.ui.fragments;

import androidx.lifecycle.Observer;

import com.yandex.pay.core.ui.views.presenters.AvatarPresenter;
import com.yandex.pay.core.viewmodels.PaymentViewModel;

public final class PaymentObserver implements Observer {
    public final int kind;
    public final PaymentFragment fragment;

    public PaymentObserver(PaymentFragment paymentFragment, int i) {
        this.kind = i;
        this.fragment = paymentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Because default catches every kind but 0, a non-zero observer must only receive UIState
        // values.
        switch (this.kind) {
            case 0:
                PaymentFragment.onAvatarPayloadChanged(this.fragment, (AvatarPresenter.Payload) obj);
                break;
            default:
                PaymentFragment.onUIStateChanged(this.fragment, (PaymentViewModel.UIState) obj);
                break;
        }
    }
}
