/*
 * Forwards clicks to one of four static handlers on EmailFinalStageBottomSheet, chosen by a code
 * fixed when the listener is built. The clicked view is passed through unchanged.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import android.view.View;

// Shared click listener; the type selects which sheet handler runs.
public final class EmailFinalStageClickListener implements View.OnClickListener {
    public final int type;
    public final EmailFinalStageBottomSheet sheet;

    public EmailFinalStageClickListener(EmailFinalStageBottomSheet emailFinalStageBottomSheet, int i) {
        this.type = i;
        this.sheet = emailFinalStageBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        EmailFinalStageBottomSheet emailFinalStageBottomSheet = this.sheet;
        // Code 0 maps to confirm, 1 to resend and 2 to close. Code 3 or any other value calls
        // onChangeEmailClicked, so an out-of-range code reaches the change-email handler instead
        // of failing.
        switch (i) {
            case 0:
                EmailFinalStageBottomSheet.onConfirmClicked(emailFinalStageBottomSheet, view);
                return;
            case 1:
                EmailFinalStageBottomSheet.onResendClicked(emailFinalStageBottomSheet, view);
                return;
            case 2:
                EmailFinalStageBottomSheet.onCloseClicked(emailFinalStageBottomSheet, view);
                return;
            default:
                EmailFinalStageBottomSheet.onChangeEmailClicked(emailFinalStageBottomSheet, view);
                return;
        }
    }
}
