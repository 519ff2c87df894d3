/*
 * Wraps eight static hint-fade steps of UserProfileFragment as Runnables, so each step can run as
 * its own task. Four steps belong to the name hint and four to the email hint, and the fragment is
 * passed through to whichever step the code selects.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

// Shared runnable; the type selects which hint animation step runs.
public final class UserProfileRunnable implements Runnable {
    public final int type;
    public final UserProfileFragment fragment;

    public UserProfileRunnable(UserProfileFragment userProfileFragment, int i) {
        this.type = i;
        this.fragment = userProfileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        UserProfileFragment userProfileFragment = this.fragment;
        // Codes are not grouped by hint or phase. Code 0 starts the name fade-in, 1 calls
        // fadeOutNameHint, 2 ends the name fade-out and 3 ends the name fade-in. Code 4 calls
        // fadeInEmailHint, and 5 and 6 start and end the email fade-out.
        switch (i) {
            case 0:
                UserProfileFragment.fadeInNameHintStart(userProfileFragment);
                return;
            case 1:
                UserProfileFragment.fadeOutNameHint(userProfileFragment);
                return;
            case 2:
                UserProfileFragment.fadeOutNameHintEnd(userProfileFragment);
                return;
            case 3:
                UserProfileFragment.fadeInNameHintEnd(userProfileFragment);
                return;
            case 4:
                UserProfileFragment.fadeInEmailHint(userProfileFragment);
                return;
            case 5:
                UserProfileFragment.fadeOutEmailHintStart(userProfileFragment);
                return;
            case 6:
                UserProfileFragment.fadeOutEmailHintEnd(userProfileFragment);
                return;
            // Reached by code 7 and by any out-of-range code, both of which end the email fade-in.
            default:
                UserProfileFragment.fadeInEmailHintEnd(userProfileFragment);
                return;
        }
    }
}
