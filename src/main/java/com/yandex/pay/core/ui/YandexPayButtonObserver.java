/*
 * Forwards LiveData changes to one of three static handlers on YandexPayButton, chosen by the kind
 * fixed at construction: 0 for the last used card, 1 for a drawable, and any other value for an
 * integer.
 */
package com.yandex.pay.core.ui;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.yandex.pay.core.data.LastUsedCard;

public final class YandexPayButtonObserver implements Observer {
    public final int kind;
    public final YandexPayButton button;

    public YandexPayButtonObserver(YandexPayButton yandexPayButton, int i) {
        this.kind = i;
        this.button = yandexPayButton;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is cast to the chosen handler's type, so a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                YandexPayButton.onLastUsedCardChanged(this.button, (LastUsedCard) obj);
                break;
            case 1:
                YandexPayButton.onDrawableChanged(this.button, (Drawable) obj);
                break;
            default:
                YandexPayButton.onIntValueChanged(this.button, (Integer) obj);
                break;
        }
    }
}
