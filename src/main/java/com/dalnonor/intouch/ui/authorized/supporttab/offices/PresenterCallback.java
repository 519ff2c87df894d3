/*
 * Adapts one OfficesMainPresenter to the Rx Consumer interface, with a fixed index choosing which
 * of six static handlers receives each value. There is a subscribe, a loaded and an error handler
 * for the addresses request, and the same three for the list request.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices;

import com.dalnonor.intouch.data.Addresses;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

// Routes Rx callbacks to the presenter's handlers, selected by index.
public final class PresenterCallback implements Consumer {
    public final OfficesMainPresenter presenter;
    /**
     * Fixed at construction. Indexes 0 and 3 expect a Disposable, 1 expects Addresses, 2 and 5
     * expect a Throwable, and 4 expects a List. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    public final int callbackIndex;

    public PresenterCallback(OfficesMainPresenter officesMainPresenter, int i) {
        this.callbackIndex = i;
        this.presenter = officesMainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.callbackIndex) {
            case 0:
                OfficesMainPresenter.onAddressesSubscribe(this.presenter, (Disposable) obj);
                return;
            case 1:
                OfficesMainPresenter.onAddressesLoaded(this.presenter, (Addresses) obj);
                return;
            case 2:
                OfficesMainPresenter.onAddressesError(this.presenter, (Throwable) obj);
                return;
            case 3:
                OfficesMainPresenter.onListSubscribe(this.presenter, (Disposable) obj);
                return;
            case 4:
                OfficesMainPresenter.onListLoaded(this.presenter, (List) obj);
                return;
            // Covers index 5 and any other value, such as -1 or 6, so any unlisted index also
            // reaches onListError.
            default:
                OfficesMainPresenter.onListError(this.presenter, (Throwable) obj);
                return;
        }
    }
}
