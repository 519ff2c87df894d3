/*
 * Forwards LiveData values by kind. Kinds 0 and 1 treat the target as a one-argument function and
 * pass it with a boolean to MainViewModel.forwardPrimaryFlag or forwardSecondaryFlag. Any other
 * kind treats the target as a BaseVMFragment and passes it with a BaseViewState to
 * BaseVMFragment.a.
 */
package com.yandex.pay.core.viewmodels;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import ru.cloudpayments.sdk.ui.dialogs.BaseVMFragment;
import ru.cloudpayments.sdk.viewmodel.BaseViewState;

public final class MainViewObserver implements Observer {
    public final int kind;
    public final Object target;

    public MainViewObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MainViewModel.forwardPrimaryFlag((Function1) obj2, (Boolean) obj);
                break;
            case 1:
                MainViewModel.forwardSecondaryFlag((Function1) obj2, (Boolean) obj);
                break;
            default:
                BaseVMFragment.a((BaseVMFragment) obj2, (BaseViewState) obj);
                break;
        }
    }
}
