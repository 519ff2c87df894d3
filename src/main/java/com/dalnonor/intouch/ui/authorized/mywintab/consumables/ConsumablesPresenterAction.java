/*
 * Adapts one of two ConsumablesPresenter completion callbacks to RxJava's Action interface,
 * choosing the callback by an integer fixed at construction.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables;

import io.reactivex.functions.Action;

public final class ConsumablesPresenterAction implements Action {
    public final int selector;
    public final ConsumablesPresenter presenter;

    public ConsumablesPresenterAction(ConsumablesPresenter consumablesPresenter, int i) {
        this.selector = i;
        this.presenter = consumablesPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.selector;
        ConsumablesPresenter consumablesPresenter = this.presenter;
        // Selector 0 runs the consumable-settings completion handler; every other value, not only
        // 1, falls through to onRequestCompleted.
        switch (i) {
            case 0:
                ConsumablesPresenter$consumableSettingsPressed$1$1.onComplete(consumablesPresenter);
                return;
            default:
                ConsumablesPresenter.onRequestCompleted(consumablesPresenter);
                return;
        }
    }
}
