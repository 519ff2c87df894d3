/*
 * Lets one Consumer class serve as the callback for nine different presenter subscriptions. The
 * int type given at construction fixes which static ServicesPresenter handler receives each
 * emitted value. The value is cast to the parameter type that handler expects before the call.
 */
package com.dalnonor.intouch.ui.authorized.servicestab;

import com.dalnonor.intouch.data.CheckMsisdnResponse;
import com.dalnonor.intouch.data.SteamResponse;
import com.dalnonor.intouch.data.wallet.CustomerWalletStatus;
import com.dalnonor.intouch.data.wallet.OfferStatus;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Dispatches a subscription result to the presenter handler selected by {@code type}. */
public final class ServicesResultConsumer implements Consumer {
    public final ServicesPresenter presenter;
    /**
     * Values 0 through 7 each select one handler. Any other value, including negatives, falls
     * through to the offer-status error handler.
     */
    public final int type;

    public ServicesResultConsumer(ServicesPresenter servicesPresenter, int i) {
        this.type = i;
        this.presenter = servicesPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // The handlers are static methods that take the presenter as their first argument, so this
        // class holds the only reference it needs.
        ServicesPresenter servicesPresenter = this.presenter;
        // The type must match what the stream emits. For example, type 4 paired with a non-List
        // value, or type 1 with a non-Throwable, makes accept throw ClassCastException.
        switch (this.type) {
            case 0:
                ServicesPresenter.onCheckMsisdnResponse(servicesPresenter, (CheckMsisdnResponse) obj);
                return;
            case 1:
                ServicesPresenter.onCheckMsisdnError(servicesPresenter, (Throwable) obj);
                return;
            case 2:
                ServicesPresenter.onSteamResponse(servicesPresenter, (SteamResponse) obj);
                return;
            case 3:
                ServicesPresenter.onServicesError(servicesPresenter, (Throwable) obj);
                return;
            case 4:
                ServicesPresenter.onServicesLoaded(servicesPresenter, (List) obj);
                return;
            case 5:
                ServicesPresenter.onServicesLoadError(servicesPresenter, (Throwable) obj);
                return;
            case 6:
                ServicesPresenter.onWalletStatusLoaded(servicesPresenter, (CustomerWalletStatus) obj);
                return;
            case 7:
                ServicesPresenter.onOfferStatusLoaded(servicesPresenter, (OfferStatus) obj);
                return;
            default:
                ServicesPresenter.onOfferStatusError(servicesPresenter, (Throwable) obj);
                return;
        }
    }
}
