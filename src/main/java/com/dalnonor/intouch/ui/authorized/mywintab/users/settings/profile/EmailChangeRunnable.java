/*
 * Wraps four static hint-fade steps of EmailChangeBottomSheet as Runnables, so each step can be
 * posted or scheduled as its own task while the sheet is passed through.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

// Shared runnable; the type selects which sheet step runs.
public final class EmailChangeRunnable implements Runnable {
    public final int type;
    public final EmailChangeBottomSheet sheet;

    public EmailChangeRunnable(EmailChangeBottomSheet emailChangeBottomSheet, int i) {
        this.type = i;
        this.sheet = emailChangeBottomSheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        EmailChangeBottomSheet emailChangeBottomSheet = this.sheet;
        // Codes 0 and 1 run the fade-in start and end steps, and 2 runs the fade-out start. Code 3
        // or any other value runs the fade-out end, so an out-of-range code behaves exactly like
        // 3.
        switch (i) {
            case 0:
                EmailChangeBottomSheet.fadeInHintStart(emailChangeBottomSheet);
                return;
            case 1:
                EmailChangeBottomSheet.fadeInHintEnd(emailChangeBottomSheet);
                return;
            case 2:
                EmailChangeBottomSheet.fadeOutHintStart(emailChangeBottomSheet);
                return;
            default:
                EmailChangeBottomSheet.fadeOutHintEnd(emailChangeBottomSheet);
                return;
        }
    }
}
