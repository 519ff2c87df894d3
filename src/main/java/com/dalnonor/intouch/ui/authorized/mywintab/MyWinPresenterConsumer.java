/*
 * RxJava Consumer that routes one emitted value into MyWinPresenter, covering rate, request, list,
 * GosUslugi, load, items, offer, app gift, Msisdn check, Esia check, event and wallet streams. A
 * caseId fixed at construction picks one of thirty static handlers and the type the value is cast
 * to; the captured presenter is passed first. One instance only ever calls one handler.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import com.dalnonor.intouch.data.AppGift;
import com.dalnonor.intouch.data.CheckMsisdnResponse;
import com.dalnonor.intouch.data.GosUslugiConfirmedEsiaCheckResponse;
import com.dalnonor.intouch.data.GosUslugiResponse;
import com.dalnonor.intouch.data.Rate;
import com.dalnonor.intouch.data.wallet.CustomerWalletStatus;
import com.dalnonor.intouch.data.wallet.OfferStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class MyWinPresenterConsumer implements Consumer {
    public final int caseId;
    public final MyWinPresenter presenter;

    public MyWinPresenterConsumer(MyWinPresenter myWinPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = myWinPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        MyWinPresenter myWinPresenter = this.presenter;
        // Value types by id: Disposable for 2, 4, 9, 11, 14 and 26; Throwable for 1, 3, 6, 8, 10,
        // 13, 15, 17, 20, 22, 24 and the default; raw List for 5, 12, 18 and 27; a specific
        // response type for the rest. A value of the wrong type throws ClassCastException here,
        // before the handler runs.
        switch (caseId) {
            case 0:
                MyWinPresenter.onRateReceived(myWinPresenter, (Rate) value);
                return;
            case 1:
                MyWinPresenter.onRateError(myWinPresenter, (Throwable) value);
                return;
            case 2:
                MyWinPresenter.onRequestSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 3:
                MyWinPresenter.onRequestError(myWinPresenter, (Throwable) value);
                return;
            case 4:
                MyWinPresenter.onListRequestSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 5:
                // Raw List cast checks only that the value is a List; element types are not
                // verified here, so a wrong element type can only surface inside the handler.
                MyWinPresenter.onListReceived(myWinPresenter, (List) value);
                return;
            case 6:
                MyWinPresenter.onListError(myWinPresenter, (Throwable) value);
                return;
            case 7:
                // GosUslugi, Msisdn and Esia ids come in received and error pairs at 7 and 8, 21
                // and 22, 23 and 24; swapping a pair's ids sends a response object into a
                // Throwable cast.
                MyWinPresenter.onGosUslugiReceived(myWinPresenter, (GosUslugiResponse) value);
                return;
            case 8:
                MyWinPresenter.onGosUslugiError(myWinPresenter, (Throwable) value);
                return;
            case 9:
                MyWinPresenter.onLoadSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 10:
                MyWinPresenter.onLoadError(myWinPresenter, (Throwable) value);
                return;
            case 11:
                MyWinPresenter.onItemsSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 12:
                MyWinPresenter.onItemsReceived(myWinPresenter, (List) value);
                return;
            case 13:
                MyWinPresenter.onItemsError(myWinPresenter, (Throwable) value);
                return;
            case 14:
                MyWinPresenter.onOfferSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 15:
                MyWinPresenter.onActionError(myWinPresenter, (Throwable) value);
                return;
            case 16:
                MyWinPresenter.onOfferStatusReceived(myWinPresenter, (OfferStatus) value);
                return;
            case 17:
                MyWinPresenter.onOfferStatusError(myWinPresenter, (Throwable) value);
                return;
            case 18:
                MyWinPresenter.onEntriesReceived(myWinPresenter, (List) value);
                return;
            case 19:
                MyWinPresenter.onAppGiftReceived(myWinPresenter, (AppGift) value);
                return;
            case 20:
                MyWinPresenter.onAppGiftError(myWinPresenter, (Throwable) value);
                return;
            case 21:
                MyWinPresenter.onCheckMsisdnReceived(myWinPresenter, (CheckMsisdnResponse) value);
                return;
            case 22:
                MyWinPresenter.onCheckMsisdnError(myWinPresenter, (Throwable) value);
                return;
            case 23:
                MyWinPresenter.onEsiaCheckReceived(myWinPresenter, (GosUslugiConfirmedEsiaCheckResponse) value);
                return;
            case 24:
                MyWinPresenter.onEsiaCheckError(myWinPresenter, (Throwable) value);
                return;
            case 25:
                // Only id that passes the value uncast, so any object reaching this stream is
                // accepted.
                MyWinPresenter.onEventReceived(myWinPresenter, value);
                return;
            case 26:
                MyWinPresenter.onWalletSubscribe(myWinPresenter, (Disposable) value);
                return;
            case 27:
                MyWinPresenter.onDataListReceived(myWinPresenter, (List) value);
                return;
            case 28:
                MyWinPresenter.onCustomerWalletStatusReceived(myWinPresenter, (CustomerWalletStatus) value);
                return;
            // Covers id 29 and any id with no case, so an unexpected id routes to the wallet
            // status error handler and fails the Throwable cast unless the value is one.
            default:
                MyWinPresenter.onCustomerWalletStatusError(myWinPresenter, (Throwable) value);
                return;
        }
    }
}
