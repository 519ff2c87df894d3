/*
 * Forwards keyboard editor actions from a bank card form field to the matching static handler on
 * BankCardView. Kind 0 goes to the number handler, 1 to the date handler, and any other value to
 * the CVV handler. The card view and edit text are captured once at construction and passed
 * through unchanged, together with the action id and key event.
 */
package com.dalnonor.intouch.control;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class BankCardEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionType;
    public final BankCardView cardView;
    public final TextInputEditText editText;

    public BankCardEditorActionListener(BankCardView view, TextInputEditText editText, int actionType) {
        this.actionType = actionType;
        this.cardView = view;
        this.editText = editText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = this.actionType;
        TextInputEditText editText = this.editText;
        BankCardView view = this.cardView;
        switch (i) {
            case 0:
                return BankCardView.onNumberEditorAction(view, editText, textView, actionId, keyEvent);
            case 1:
                return BankCardView.onDateEditorAction(view, editText, textView, actionId, keyEvent);
            default:
                return BankCardView.onCvvEditorAction(view, editText, textView, actionId, keyEvent);
        }
    }
}
