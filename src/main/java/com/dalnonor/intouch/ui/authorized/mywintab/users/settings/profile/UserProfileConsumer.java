/*
 * Delivers values from RxJava streams to five static UserProfilePresenter callbacks. One consumer
 * class thus covers the verify-email success path and four error paths: update email, verify
 * email, send again and update user.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import com.dalnonor.intouch.data.VerifiedEmail;

import io.reactivex.functions.Consumer;

// Shared consumer; the type selects which presenter callback receives the value.
public final class UserProfileConsumer implements Consumer {
    public final int type;
    public final UserProfilePresenter presenter;

    public UserProfileConsumer(UserProfilePresenter userProfilePresenter, int i) {
        this.type = i;
        this.presenter = userProfilePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        UserProfilePresenter userProfilePresenter = this.presenter;
        // Only type 1 expects a VerifiedEmail. Types 0, 2, 3 and any other value cast to
        // Throwable, so pairing a code with the wrong stream raises ClassCastException inside
        // accept.
        switch (i) {
            case 0:
                UserProfilePresenter.runUpdateEmailError(userProfilePresenter, (Throwable) obj);
                return;
            case 1:
                UserProfilePresenter.runVerifyEmail(userProfilePresenter, (VerifiedEmail) obj);
                return;
            case 2:
                UserProfilePresenter.runVerifyEmailError(userProfilePresenter, (Throwable) obj);
                return;
            case 3:
                UserProfilePresenter.runSendAgainError(userProfilePresenter, (Throwable) obj);
                return;
            // Reached by type 4 and by any unlisted code, both of which send the error to the
            // update-user error callback.
            default:
                UserProfilePresenter.runUpdateUserError(userProfilePresenter, (Throwable) obj);
                return;
        }
    }
}
