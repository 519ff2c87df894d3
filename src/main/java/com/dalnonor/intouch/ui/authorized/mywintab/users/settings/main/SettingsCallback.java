/*
 * Routes values from RxJava streams to the matching static handler on SettingsPresenter, so one
 * class can serve as both the success and the error consumer for several requests. Codes 0, 2, 4
 * and 6 take a response object. Codes 1, 3, 5 and any other value take a Throwable. Each value is
 * cast to the type its handler expects.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main;

import com.dalnonor.intouch.data.GosUslugiConfirmedEsiaCheckResponse;
import com.dalnonor.intouch.data.GosUslugiResponse;
import com.dalnonor.intouch.data.PersonalDataCheck;

import io.reactivex.functions.Consumer;

// Shared consumer; the type selects which presenter callback receives the value.
public final class SettingsCallback implements Consumer {
    /**
     * Fixed at construction and read on every accept call. Any code outside 0 to 6 falls through
     * to the update-error handler.
     */
    public final int type;
    public final SettingsPresenter presenter;

    public SettingsCallback(SettingsPresenter settingsPresenter, int i) {
        this.type = i;
        this.presenter = settingsPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        SettingsPresenter settingsPresenter = this.presenter;
        // Each cast must match what the stream emits. For example, a consumer built with type 0
        // that receives a Throwable throws ClassCastException inside accept.
        switch (i) {
            case 0:
                SettingsPresenter.handleEsiaCheckResponse(settingsPresenter, (GosUslugiConfirmedEsiaCheckResponse) obj);
                return;
            case 1:
                SettingsPresenter.handleEsiaCheckError(settingsPresenter, (Throwable) obj);
                return;
            case 2:
                SettingsPresenter.handlePersonalDataCheck(settingsPresenter, (PersonalDataCheck) obj);
                return;
            case 3:
                SettingsPresenter.handlePersonalDataCheckError(settingsPresenter, (Throwable) obj);
                return;
            case 4:
                SettingsPresenter.handleGosUslugiResponse(settingsPresenter, (GosUslugiResponse) obj);
                return;
            case 5:
                SettingsPresenter.handleGosUslugiError(settingsPresenter, (Throwable) obj);
                return;
            case 6:
                SettingsPresenter.handleGosUslugiUpdateResponse(settingsPresenter, (GosUslugiResponse) obj);
                return;
            // Reached by type 7 and by any unlisted value, so a mistyped code quietly reaches the
            // update-error handler and must be given a Throwable.
            default:
                SettingsPresenter.handleGosUslugiUpdateError(settingsPresenter, (Throwable) obj);
                return;
        }
    }
}
