/*
 * Adapts two static UserProfilePresenter callbacks to RxJava's Action interface, which receives no
 * value, so each can be attached where a stream signals without emitting data.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import io.reactivex.functions.Action;

// Shared action; the type selects which presenter callback runs.
public final class UserProfileAction implements Action {
    public final int type;
    public final UserProfilePresenter presenter;

    public UserProfileAction(UserProfilePresenter userProfilePresenter, int i) {
        this.type = i;
        this.presenter = userProfilePresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.type;
        UserProfilePresenter userProfilePresenter = this.presenter;
        // Type 0 runs the send-again callback. Type 1 or any other value runs the update-user
        // callback.
        switch (i) {
            case 0:
                UserProfilePresenter.runSendAgain(userProfilePresenter);
                return;
            default:
                UserProfilePresenter.runUpdateUser(userProfilePresenter);
                return;
        }
    }
}
