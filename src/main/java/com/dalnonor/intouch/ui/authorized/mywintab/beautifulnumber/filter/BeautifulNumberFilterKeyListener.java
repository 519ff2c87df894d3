/*
 * Routes key events from a digit input field to the onDigitKey handler of one of four fragments,
 * picked by the case number. Each handler receives the field's index, the TextInputEditText
 * itself, the fragment cast to its concrete type, and the raw view, key code and KeyEvent. The
 * handler's boolean result goes back to Android to say whether the key was consumed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment;
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocFragment;
import com.dalnonor.intouch.ui.base.BaseFragment;
import com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsFragment;

public final class BeautifulNumberFilterKeyListener implements View.OnKeyListener {
    public final int caseId;
    public final BaseFragment fragment;
    public final TextInputEditText editText;
    public final int index;

    /**
     * Argument order differs from field order: the first int is the field index and the last is
     * the case number, so swapping them selects the wrong fragment.
     */
    public BeautifulNumberFilterKeyListener(int i, TextInputEditText textInputEditText, BaseFragment baseFragment, int i2) {
        this.caseId = i2;
        this.index = i;
        this.editText = textInputEditText;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.caseId;
        BaseFragment baseFragment = this.fragment;
        TextInputEditText textInputEditText = this.editText;
        int i3 = this.index;
        // 0 expects a BeautifulNumberFilterFragment, 1 an AddUserConfirmFragment, 2 a
        // ConfirmSignDocFragment, and any other number a LoginBySmsFragment. A fragment of another
        // type throws ClassCastException on the first key event.
        switch (i2) {
            case 0:
                return BeautifulNumberFilterFragment.onDigitKey(i3, textInputEditText, (BeautifulNumberFilterFragment) baseFragment, view, i, keyEvent);
            case 1:
                return AddUserConfirmFragment.onDigitKey(i3, textInputEditText, (AddUserConfirmFragment) baseFragment, view, i, keyEvent);
            case 2:
                return ConfirmSignDocFragment.onDigitKey(i3, textInputEditText, (ConfirmSignDocFragment) baseFragment, view, i, keyEvent);
            default:
                return LoginBySmsFragment.onDigitKey(i3, textInputEditText, (LoginBySmsFragment) baseFragment, view, i, keyEvent);
        }
    }
}
