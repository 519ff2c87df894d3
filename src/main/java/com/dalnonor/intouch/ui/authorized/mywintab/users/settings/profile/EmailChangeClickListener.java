/*
 * Lets one View.OnClickListener class forward clicks to either of two static handlers on
 * EmailChangeBottomSheet, passing the clicked view through unchanged.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import android.view.View;

// Shared click listener; the type selects which sheet handler runs.
public final class EmailChangeClickListener implements View.OnClickListener {
    public final int type;
    public final EmailChangeBottomSheet sheet;

    public EmailChangeClickListener(EmailChangeBottomSheet emailChangeBottomSheet, int i) {
        this.type = i;
        this.sheet = emailChangeBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        EmailChangeBottomSheet emailChangeBottomSheet = this.sheet;
        // Only type 0 reaches the save handler. Type 1 or any other value closes the sheet, so a
        // wrong code turns a save button into a close button without any error.
        switch (i) {
            case 0:
                EmailChangeBottomSheet.onSaveClicked(emailChangeBottomSheet, view);
                return;
            default:
                EmailChangeBottomSheet.onCloseClicked(emailChangeBottomSheet, view);
                return;
        }
    }
}
