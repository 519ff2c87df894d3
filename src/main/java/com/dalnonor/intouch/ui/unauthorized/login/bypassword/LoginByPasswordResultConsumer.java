/*
 * Lets one Consumer class serve as the success callback and three error callbacks of a
 * LoginByPasswordPresenter, passing the emitted value through unchanged apart from a cast.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword;

import io.reactivex.functions.Consumer;

/* Dispatches to one of several presenter callbacks, chosen by kind. */
public final class LoginByPasswordResultConsumer implements Consumer {
    public final int kind;
    public final LoginByPasswordPresenter presenter;

    public LoginByPasswordResultConsumer(LoginByPasswordPresenter loginByPasswordPresenter, int kind) {
        this.kind = kind;
        this.presenter = loginByPasswordPresenter;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        LoginByPasswordPresenter loginByPasswordPresenter = this.presenter;
        // Kind 0 expects a Boolean for showPasswordLoginIfRegistered. Kinds 1 and 2 expect a
        // Throwable for the register and login error handlers. Any other kind, such as 3, goes to
        // onSendOtpError. A value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                LoginByPasswordPresenter.showPasswordLoginIfRegistered(loginByPasswordPresenter, (Boolean) value);
                return;
            case 1:
                LoginByPasswordPresenter.onRegisterError(loginByPasswordPresenter, (Throwable) value);
                return;
            case 2:
                LoginByPasswordPresenter.onLoginError(loginByPasswordPresenter, (Throwable) value);
                return;
            default:
                LoginByPasswordPresenter.onSendOtpError(loginByPasswordPresenter, (Throwable) value);
                return;
        }
    }
}
