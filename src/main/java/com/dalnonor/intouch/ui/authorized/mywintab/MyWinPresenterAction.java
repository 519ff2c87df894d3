/*
 * RxJava Action that, when run, calls one of five no-argument MyWinPresenter completion handlers
 * selected by the caseId given at construction, passing only the captured presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import io.reactivex.functions.Action;

public final class MyWinPresenterAction implements Action {
    public final int caseId;
    public final MyWinPresenter presenter;

    public MyWinPresenterAction(MyWinPresenter myWinPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = myWinPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int caseId = this.caseId;
        MyWinPresenter myWinPresenter = this.presenter;
        // Ids 0 to 3 map to request, list request, load and offer completion; every other id,
        // including negatives, runs the wallet request handler.
        switch (caseId) {
            case 0:
                MyWinPresenter.onRequestFinished(myWinPresenter);
                return;
            case 1:
                MyWinPresenter.onListRequestFinished(myWinPresenter);
                return;
            case 2:
                MyWinPresenter.onLoadFinished(myWinPresenter);
                return;
            case 3:
                MyWinPresenter.onOfferFinished(myWinPresenter);
                return;
            default:
                MyWinPresenter.onWalletRequestFinished(myWinPresenter);
                return;
        }
    }
}
