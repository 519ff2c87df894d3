/*
 * Forwards clicks on UserProfileFragment views to one of three static fragment handlers, chosen by
 * a code fixed at construction.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import android.view.View;

// Shared click listener; the type selects which fragment handler runs.
public final class UserProfileClickListener implements View.OnClickListener {
    public final int type;
    public final UserProfileFragment fragment;

    public UserProfileClickListener(UserProfileFragment userProfileFragment, int i) {
        this.type = i;
        this.fragment = userProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        UserProfileFragment userProfileFragment = this.fragment;
        // Code 0 calls onEmailIconClicked and 1 calls onEmailIconClickedCancelTimer. Code 2 or any
        // other value calls onConfirmedEmailIconClicked. The clicked view is passed through
        // unchanged in every case.
        switch (i) {
            case 0:
                UserProfileFragment.onEmailIconClicked(userProfileFragment, view);
                return;
            case 1:
                UserProfileFragment.onEmailIconClickedCancelTimer(userProfileFragment, view);
                return;
            default:
                UserProfileFragment.onConfirmedEmailIconClicked(userProfileFragment, view);
                return;
        }
    }
}
