/*
 * Dispatches editor actions to one of five static handlers by a kind number, so one listener class
 * serves the phone entry view, the payment fragment and three card input views. The target is kept
 * as a plain Object and cast only when an action arrives. A target that does not match its kind
 * therefore fails with a ClassCastException at that moment, not at construction.
 */
package com.dalnonor.intouch.control;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment;
import com.yandex.pay.core.ui.views.CardNumberInput;
import com.yandex.pay.core.ui.views.CvnInput;
import com.yandex.pay.core.ui.views.ExpirationDateInput;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return PhoneEnterView.onPhoneEditorAction((PhoneEnterView) target, textView, actionId, keyEvent);
            case 1:
                return PaymentFragment.handleEditorAction((PaymentFragment) target, textView, actionId, keyEvent);
            case 2:
                return CardNumberInput.onFieldEditorAction((CardNumberInput) target, textView, actionId, keyEvent);
            case 3:
                return CvnInput.onFieldEditorAction((CvnInput) target, textView, actionId, keyEvent);
            // Kind 4 and any unlisted kind both reach the expiration date handler.
            default:
                return ExpirationDateInput.onDateEditorAction((ExpirationDateInput) target, textView, actionId, keyEvent);
        }
    }
}
