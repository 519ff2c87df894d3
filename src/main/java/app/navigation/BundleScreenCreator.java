/*
 * A Cicerone Creator that carries a Bundle into one of three screens. The argument to create is a
 * FragmentFactory for the two fragment kinds and a Context for kind 1.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

public final class BundleScreenCreator implements Creator {

    public final int kind;
    public final Bundle bundle;

    public BundleScreenCreator(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object create(Object argument) {
        switch (kind) {
            case 0: return Screens.rateTransitionFragment(bundle, (FragmentFactory) argument);
            // The Bundle comes second here, after the Context, unlike in the fragment kinds.
            case 1: return Screens.mainActivityIntent((Context) argument, bundle);
            default: return Screens.beautifulNumberTransitionFragment(bundle, (FragmentFactory) argument);
        }
    }
}
