/*
 * Routes each animation frame of a ValueAnimator to a BindCardFragment handler. Kind 0 treats the
 * held target as a one-argument function, and every other kind treats it as a CardNumberInput.
 */
package com.yandex.pay.core.ui.fragments;

import android.animation.ValueAnimator;

import com.yandex.pay.core.ui.views.CardNumberInput;

import kotlin.jvm.functions.Function1;

public final class BindCardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public BindCardAnimationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target is stored as Object, so the kind given to the constructor must match its real
        // type, or this cast fails on the first frame.
        switch (this.kind) {
            case 0:
                BindCardFragment.onAnimatorUpdate((Function1) this.target, valueAnimator);
                break;
            default:
                BindCardFragment.onCardNumberInputAnimatorUpdate((CardNumberInput) this.target, valueAnimator);
                break;
        }
    }
}
