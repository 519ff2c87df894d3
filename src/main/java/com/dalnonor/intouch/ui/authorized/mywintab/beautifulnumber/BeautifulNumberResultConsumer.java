/*
 * Routes RxJava callbacks from a load in BeautifulNumberPresenter back to the presenter, carrying
 * a boolean chosen by the caller. The two constructors differ only in argument order. Passing the
 * presenter first sets case 0, which handles the subscription Disposable; passing the flag first
 * sets case 1, which handles the Triple result.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Triple;

public final class BeautifulNumberResultConsumer implements Consumer {
    public final int caseId;
    public final boolean flag;
    public final BeautifulNumberPresenter presenter;

    public BeautifulNumberResultConsumer(BeautifulNumberPresenter beautifulNumberPresenter, boolean z) {
        this.caseId = 0;
        this.flag = z;
        this.presenter = beautifulNumberPresenter;
    }

    public BeautifulNumberResultConsumer(boolean z, BeautifulNumberPresenter beautifulNumberPresenter) {
        this.caseId = 1;
        this.flag = z;
        this.presenter = beautifulNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        boolean z = this.flag;
        BeautifulNumberPresenter beautifulNumberPresenter = this.presenter;
        // The case is fixed by whichever constructor ran, so only 0 and 1 occur. The same flag
        // reaches both handlers, letting the subscription and the result of one request see the
        // same value.
        switch (i) {
            case 0:
                BeautifulNumberPresenter.onLoadSubscribe(beautifulNumberPresenter, z, (Disposable) obj);
                return;
            default:
                BeautifulNumberPresenter.onLoadResult(z, beautifulNumberPresenter, (Triple) obj);
                return;
        }
    }
}
