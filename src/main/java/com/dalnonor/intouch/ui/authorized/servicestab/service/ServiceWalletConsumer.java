/*
 * Captures a presenter, two strings and three flags at construction. Each emitted value is then
 * forwarded, together with those captured values unchanged, to one of four static ServicePresenter
 * handlers chosen by type. A single class can therefore carry the same request context into both
 * the success and the error callbacks of the wallet and offer status streams.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service;

import com.dalnonor.intouch.data.wallet.CustomerWalletStatus;
import com.dalnonor.intouch.data.wallet.OfferStatus;

import io.reactivex.functions.Consumer;

/** Passes a wallet or offer status result, with the captured arguments, to the presenter handler selected by {@code type}. */
public final class ServiceWalletConsumer implements Consumer {
    public final int type;
    public final ServicePresenter presenter;
    /**
     * The five captured values reach every handler in this positional order, so their meaning is
     * set by those handlers' parameters.
     */
    public final String firstText;
    public final boolean firstFlag;
    public final String secondText;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * type is the last constructor argument even though it is declared as the first field.
     */
    public ServiceWalletConsumer(ServicePresenter servicePresenter, String str, boolean z, String str2, boolean z2, boolean z3, int i) {
        this.type = i;
        this.presenter = servicePresenter;
        this.firstText = str;
        this.firstFlag = z;
        this.secondText = str2;
        this.secondFlag = z2;
        this.thirdFlag = z3;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 expects a CustomerWalletStatus and type 2 expects an OfferStatus. Type 1 and
        // every other value expect a Throwable, so an unknown type is handled as an offer status
        // error.
        switch (this.type) {
            case 0:
                ServicePresenter.onWalletStatusLoaded(this.presenter, this.firstText, this.firstFlag, this.secondText, this.secondFlag, this.thirdFlag, (CustomerWalletStatus) obj);
                return;
            case 1:
                ServicePresenter.onWalletStatusError(this.presenter, this.firstText, this.firstFlag, this.secondText, this.secondFlag, this.thirdFlag, (Throwable) obj);
                return;
            case 2:
                ServicePresenter.onOfferStatusLoaded(this.presenter, this.firstText, this.firstFlag, this.secondText, this.secondFlag, this.thirdFlag, (OfferStatus) obj);
                return;
            default:
                ServicePresenter.onOfferStatusError(this.presenter, this.firstText, this.firstFlag, this.secondText, this.secondFlag, this.thirdFlag, (Throwable) obj);
                return;
        }
    }
}
