/*
 * Routes RxJava consumer callbacks to four static handlers on AuthorizedPresenter, passing along
 * the presenter held by this instance. The integer given at construction picks the handler, so one
 * class serves as several distinct consumers.
 */
package com.dalnonor.intouch.ui.authorized;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class AuthorizedPresenterConsumer implements Consumer {

    // Selects which presenter callback accept() delegates to
    public final int kind;
    /**
     * Passed as the first argument to every handler, because the handlers are static and need the
     * target presenter explicitly.
     */
    public final AuthorizedPresenter presenter;

    public AuthorizedPresenterConsumer(AuthorizedPresenter authorizedPresenter, int i) {
        this.kind = i;
        this.presenter = authorizedPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        AuthorizedPresenter authorizedPresenter = this.presenter;
        switch (i) {
            case 0:
                AuthorizedPresenter.onEventReceived(authorizedPresenter, obj);
                return;
            case 1:
                AuthorizedPresenter.onUserLoadStart(authorizedPresenter, (Disposable) obj);
                return;
            case 2:
                AuthorizedPresenter.onUserLoadError(authorizedPresenter, (Throwable) obj);
                return;
            // Kind 3 reaches this branch, and so does any value outside 0 to 2; the item is then
            // cast to List.
            default:
                AuthorizedPresenter.onMainBlocksLoaded(authorizedPresenter, (List) obj);
                return;
        }
    }
}
