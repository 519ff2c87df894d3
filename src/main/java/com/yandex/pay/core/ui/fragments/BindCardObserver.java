/*
 * Passes each LiveData value to a BindCardFragment handler picked by kind: 0 for a view-model
 * state, 1 for a boolean flag, 2 for an integer, and any other kind for a recoverable error.
 */
package com.yandex.pay.core.ui.fragments;

import androidx.lifecycle.Observer;

import com.yandex.pay.core.data.ErrorType;
import com.yandex.pay.core.viewmodels.BindCardViewModel;

public final class BindCardObserver implements Observer {
    public final int kind;
    public final BindCardFragment fragment;

    public BindCardObserver(BindCardFragment bindCardFragment, int i) {
        this.kind = i;
        this.fragment = bindCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only kind selects the handler, not the value's type. Each instance must therefore
        // observe LiveData whose values match that handler's parameter type.
        switch (this.kind) {
            case 0:
                BindCardFragment.onStateChanged(this.fragment, (BindCardViewModel.State) obj);
                break;
            case 1:
                BindCardFragment.onFlagChanged(this.fragment, (Boolean) obj);
                break;
            case 2:
                BindCardFragment.onIntValueChanged(this.fragment, (Integer) obj);
                break;
            default:
                BindCardFragment.onRecoverableError(this.fragment, (ErrorType.Recoverable) obj);
                break;
        }
    }
}
