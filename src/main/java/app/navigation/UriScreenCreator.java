/*
 * A Cicerone Creator that combines a stored Uri with the Context passed to create to build either
 * a browser intent or a payment type selector intent.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

public final class UriScreenCreator implements Creator {

    public final int kind;
    public final Uri uri;

    /**
     * Kind follows the Uri here, and the Uri is stored without a null check.
     */
    public UriScreenCreator(Uri uri, int kind) {
        this.kind = kind;
        this.uri = uri;
    }

    /**
     * Kind 0 goes to Screens.browserIntent; any other value goes to Screens.paymentTypeSelectorIntent.
     */
    @Override
    public final Object create(Object context) {
        switch (kind) {
            case 0: return Screens.browserIntent((Context) context, uri);
            default: return Screens.paymentTypeSelectorIntent((Context) context, uri);
        }
    }
}
