/*
 * Feeds LiveData changes into a PaymentViewModel's MediatorLiveData, or relays a value to a single
 * observer through SingleLiveEvent, with kind choosing the route. Kinds 0 to 5 cast the held
 * LiveData to MediatorLiveData and the target to PaymentViewModel. They then call the merge method
 * for the value type: three boolean flags, an ErrorType, a List and an integer.
 */
package com.yandex.pay.core.viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.yandex.pay.core.data.ErrorType;
import com.yandex.pay.core.utils.SingleLiveEvent;

import java.util.List;

public final class PaymentViewModelObserver implements Observer {
    public final int kind;
    /**
     * Holds a MediatorLiveData for kinds 0 to 5 and a SingleLiveEvent for any other kind;
     * onChanged casts it to the one its kind expects.
     */
    public final MutableLiveData liveData;
    public final Object target;

    public PaymentViewModelObserver(MutableLiveData mutableLiveData, Object obj, int i) {
        this.kind = i;
        this.liveData = mutableLiveData;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        MutableLiveData mutableLiveData = this.liveData;
        switch (i) {
            case 0:
                PaymentViewModel.mergeFirstFlag((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (Boolean) obj);
                return;
            case 1:
                PaymentViewModel.mergeSecondFlag((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (Boolean) obj);
                return;
            case 2:
                PaymentViewModel.mergeError((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (ErrorType) obj);
                return;
            case 3:
                PaymentViewModel.mergeThirdFlag((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (Boolean) obj);
                return;
            case 4:
                PaymentViewModel.mergeList((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (List) obj);
                return;
            case 5:
                PaymentViewModel.mergeIntValue((MediatorLiveData) mutableLiveData, (PaymentViewModel) obj2, (Integer) obj);
                return;
            default:
                // For any kind outside 0 to 5, the target must be an Observer, and the value is
                // passed on uncast to SingleLiveEvent.dispatchToObserver.
                SingleLiveEvent.dispatchToObserver((SingleLiveEvent) mutableLiveData, (Observer) obj2, obj);
                return;
        }
    }
}
