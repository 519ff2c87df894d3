/*
 * Routes RxJava Consumer callbacks to one of three static TermsPresenter handlers, chosen by an
 * integer fixed at construction, casting the untyped item to the type that handler takes.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms;

import com.dalnonor.intouch.data.InviteInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class TermsPresenterConsumer implements Consumer {
    public final int selector;
    public final TermsPresenter presenter;

    public TermsPresenterConsumer(TermsPresenter termsPresenter, int i) {
        this.selector = i;
        this.presenter = termsPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        TermsPresenter termsPresenter = this.presenter;
        // Selector 0 receives the Disposable at subscription, 1 a Throwable, and any other value
        // an InviteInfo; an item of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                TermsPresenter.onSubscribe(termsPresenter, (Disposable) obj);
                return;
            case 1:
                TermsPresenter.onError(termsPresenter, (Throwable) obj);
                return;
            default:
                TermsPresenter.onSuccess(termsPresenter, (InviteInfo) obj);
                return;
        }
    }
}
