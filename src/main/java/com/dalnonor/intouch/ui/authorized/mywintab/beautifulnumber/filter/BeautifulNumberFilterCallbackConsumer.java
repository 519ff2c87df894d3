/*
 * Forwards an RxJava value to a Kotlin callback through one of two static helpers, chosen by the
 * case number. Case 0 treats the value as a BeautifulNumberFilter for
 * BeautifulNumberFilterPresenter. Every other number treats it as a Double for PingHelper.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter;

import com.dalnonor.intouch.data.BeautifulNumberFilter;
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.PingHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BeautifulNumberFilterCallbackConsumer implements Consumer {
    public final int caseId;
    public final Function1 callback;

    public BeautifulNumberFilterCallbackConsumer(int i, Function1 function1) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        Function1 function1 = this.callback;
        // A value of the wrong type for the chosen case throws ClassCastException before the
        // callback is reached.
        switch (i) {
            case 0:
                BeautifulNumberFilterPresenter.onFilterReceived(function1, (BeautifulNumberFilter) obj);
                return;
            default:
                PingHelper.onPingResult(function1, (Double) obj);
                return;
        }
    }
}
