/*
 * Adapts five unrelated callbacks to RxJava's Consumer, choosing by kind which static method
 * receives the two captured objects and the emitted value. Because first, second and the value are
 * untyped, each kind relies on its own argument order and types. Kind 4, for example, takes first
 * as a LocalDateTime and second as the presenter, the reverse of kinds 2 and 3. A mismatch shows
 * up only as a ClassCastException when a value is emitted.
 */
package com.dalnonor.intouch.control.pin;

import com.dalnonor.intouch.data.PaymentDateSum;
import com.dalnonor.intouch.data.Rate;
import com.dalnonor.intouch.data.login.AccessToken;
import com.dalnonor.intouch.data.user.UserData;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter;
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainPresenter;

import io.reactivex.functions.Consumer;

import java.time.LocalDateTime;

public final class PinConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public PinConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 1: the token is stored as first and the phone as second, so storeLogin
     * later receives phone, token and the emitted UserData in that order.
     */
    public PinConsumer(AccessToken accessToken, String phone) {
        this.kind = 1;
        this.second = phone;
        this.first = accessToken;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                PinCodeView.onPinDelayElapsed((PinCodeView) first, (String) second, (Long) value);
                return;
            case 1:
                AuthRepository.storeLogin((String) second, (AccessToken) first, (UserData) value);
                return;
            case 2:
                MyWinPresenter.onRateAndPaymentDateLoaded((MyWinPresenter) first, (Rate) second, (PaymentDateSum) value);
                return;
            case 3:
                MyWinPresenter.onMakeWalletReplenishError((MyWinPresenter) first, (String) second, (Throwable) value);
                return;
            // Kind 4 and any other unlisted kind reach the timer tick handler.
            default:
                PuzzleGameMainPresenter.onTimerTick((LocalDateTime) first, (PuzzleGameMainPresenter) second, (Long) value);
                return;
        }
    }
}
