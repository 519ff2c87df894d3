/*
 * Routes one RxJava callback value to MyWinPresenter together with a CustomerWalletStatus captured
 * when the consumer is built, so the handler knows which status the value belongs to. Case 0
 * passes the value on as a WalletBalance; any other case number treats it as a Throwable and calls
 * the error handler.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import com.dalnonor.intouch.data.wallet.CustomerWalletStatus;
import com.dalnonor.intouch.data.wallet.WalletBalance;

import io.reactivex.functions.Consumer;

public final class MyWinWalletConsumer implements Consumer {
    public final int caseId;
    public final MyWinPresenter presenter;
    public final CustomerWalletStatus status;

    public MyWinWalletConsumer(MyWinPresenter myWinPresenter, CustomerWalletStatus customerWalletStatus, int i) {
        this.caseId = i;
        this.presenter = myWinPresenter;
        this.status = customerWalletStatus;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        MyWinPresenter myWinPresenter = this.presenter;
        CustomerWalletStatus customerWalletStatus = this.status;
        // Only 0 selects the balance path; 1, a negative or any other number reaches the default,
        // so a caller must use 0 for success and a non-zero number for errors.
        switch (i) {
            case 0:
                MyWinPresenter.onWalletBalanceLoaded(myWinPresenter, customerWalletStatus, (WalletBalance) obj);
                return;
            default:
                MyWinPresenter.onWalletStatusError(myWinPresenter, customerWalletStatus, (Throwable) obj);
                return;
        }
    }
}
