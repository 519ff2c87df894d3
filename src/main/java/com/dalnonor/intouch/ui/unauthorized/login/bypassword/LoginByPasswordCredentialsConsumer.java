/*
 * Lets one Consumer class stand in for two different callbacks on a LoginByPasswordPresenter, each
 * receiving the stored login together with the Password emitted by a reactive stream.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword;

import com.dalnonor.intouch.data.login.Password;

import io.reactivex.functions.Consumer;

/* Dispatches a received Password to one of two presenter callbacks, chosen by kind. */
public final class LoginByPasswordCredentialsConsumer implements Consumer {
    public final int kind;
    public final LoginByPasswordPresenter presenter;
    public final String login;

    public LoginByPasswordCredentialsConsumer(LoginByPasswordPresenter loginByPasswordPresenter, String login, int kind) {
        this.kind = kind;
        this.presenter = loginByPasswordPresenter;
        this.login = login;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        LoginByPasswordPresenter loginByPasswordPresenter = this.presenter;
        String login = this.login;
        // Kind 0 routes to onOtpSent, and any other value, such as 1 or -5, routes to
        // navigateToSmsLogin. The value is cast to Password, so an emission of another type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                LoginByPasswordPresenter.onOtpSent(loginByPasswordPresenter, login, (Password) value);
                return;
            default:
                LoginByPasswordPresenter.navigateToSmsLogin(loginByPasswordPresenter, login, (Password) value);
                return;
        }
    }
}
