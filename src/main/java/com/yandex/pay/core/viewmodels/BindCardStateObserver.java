/*
 * Feeds one of three integer LiveData sources into a MediatorLiveData tied to a BindCardViewModel.
 * On every change, an instance passes its mediator, view model and LiveData reference, plus the
 * new integer, to the merge method for its kind: 0 for the first source, 1 for the second, and any
 * other kind for the third.
 */
package com.yandex.pay.core.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class BindCardStateObserver implements Observer {
    public final int kind;
    public final MediatorLiveData mediator;
    public final BindCardViewModel viewModel;
    public final LiveData source;

    public BindCardStateObserver(MediatorLiveData mediatorLiveData, BindCardViewModel bindCardViewModel, LiveData liveData, int i) {
        this.kind = i;
        this.mediator = mediatorLiveData;
        this.viewModel = bindCardViewModel;
        this.source = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BindCardViewModel bindCardViewModel = this.viewModel;
        MediatorLiveData mediatorLiveData = this.mediator;
        LiveData liveData = this.source;
        // Every merge method receives the same three references, so the kind alone tells the view
        // model which input changed.
        switch (i) {
            case 0:
                BindCardViewModel.mergeFromFirstSource(mediatorLiveData, bindCardViewModel, liveData, (Integer) obj);
                return;
            case 1:
                BindCardViewModel.mergeFromSecondSource(mediatorLiveData, bindCardViewModel, liveData, (Integer) obj);
                return;
            default:
                BindCardViewModel.mergeFromThirdSource(mediatorLiveData, bindCardViewModel, liveData, (Integer) obj);
                return;
        }
    }
}
