/*
 * Holds three arguments until run and then makes one of two calls, with kind deciding what the
 * arguments are. With kind 0, the source is a Uri, the owner an AvatarLoader and the argument a
 * one-argument function, all passed to AvatarLoader.loadAvatar. With any other kind, source and
 * argument are strings and the owner a ThreeDsDialogFragment, passed to
 * ThreeDsJavaScriptInterface.a.
 */
package com.yandex.pay.core.userprofile;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment;

public final class UserProfileRunnable implements Runnable {
    public final int kind;
    public final Comparable source;
    public final Object owner;
    public final Object argument;

    public UserProfileRunnable(Comparable comparable, Object obj, Object obj2, int i) {
        this.kind = i;
        this.source = comparable;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        Comparable comparable = this.source;
        // Casting happens only in run, so arguments of the wrong type for the kind are not caught
        // when the runnable is built but throw ClassCastException when it runs.
        switch (i) {
            case 0:
                AvatarLoader.loadAvatar((Uri) comparable, (AvatarLoader) obj2, (Function1) obj);
                break;
            default:
                ThreeDsDialogFragment.ThreeDsJavaScriptInterface.a((String) comparable, (ThreeDsDialogFragment) obj2, (String) obj);
                break;
        }
    }
}
