/*
 * Wraps a BindCardViewModel as a Runnable that calls runPrimaryTask for kind 0, or
 * runSecondaryTask for any other kind, so the call can be handed to anything that accepts a
 * Runnable.
 */
package com.yandex.pay.core.viewmodels;

public final class BindCardViewModelTask implements Runnable {
    public final int kind;
    public final BindCardViewModel viewModel;

    public BindCardViewModelTask(BindCardViewModel bindCardViewModel, int i) {
        this.kind = i;
        this.viewModel = bindCardViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BindCardViewModel.runPrimaryTask(this.viewModel);
                break;
            default:
                BindCardViewModel.runSecondaryTask(this.viewModel);
                break;
        }
    }
}
