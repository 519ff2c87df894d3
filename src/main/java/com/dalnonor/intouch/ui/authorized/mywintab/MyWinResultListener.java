/*
 * Cicerone ResultListener that forwards a screen result, uncast, to one of two static
 * MyWinPresenter handlers chosen by caseId; 0 calls onNavigationResult and every other id,
 * including negatives, calls onScreenResult.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import com.github.terrakok.cicerone.ResultListener;

public final class MyWinResultListener implements ResultListener {
    public final int caseId;
    public final MyWinPresenter presenter;

    public MyWinResultListener(MyWinPresenter myWinPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = myWinPresenter;
    }

    @Override // com.github.terrakok.cicerone.ResultListener
    public final void onResult(Object result) {
        int caseId = this.caseId;
        MyWinPresenter myWinPresenter = this.presenter;
        switch (caseId) {
            case 0:
                // Result is passed as a plain Object, so any type check is left to the handler.
                MyWinPresenter.onNavigationResult(myWinPresenter, result);
                return;
            default:
                MyWinPresenter.onScreenResult(myWinPresenter, result);
                return;
        }
    }
}
