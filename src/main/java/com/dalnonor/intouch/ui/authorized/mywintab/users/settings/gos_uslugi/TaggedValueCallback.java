/*
 * Forwards a WebView ValueCallback result to a static handler picked by the selector set at
 * construction: 0 casts it to Boolean for GosUslugiFragment, and any other value casts it to
 * String for SSOFragment.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi;

import android.webkit.ValueCallback;

import com.dalnonor.intouch.ui.ssowebview.SSOFragment;

public final /* synthetic */ class TaggedValueCallback implements ValueCallback {
    public final /* synthetic */ int selector;

    public /* synthetic */ TaggedValueCallback(int i) {
        this.selector = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // A value of the other type throws ClassCastException, while null passes either cast.
        switch (this.selector) {
            case 0:
                GosUslugiFragment.onBooleanValueReceived((Boolean) obj);
                return;
            default:
                SSOFragment.onStringValueReceived((String) obj);
                return;
        }
    }
}
