package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

/**
 * Builds a screen from two strings, passed in field order. Kind 0 uses Screens.addUserConfirmFragment and any other
 * value uses Screens.loginBySmsDebugFragment.
 */
public final class StringPairScreenCreator implements Creator {

    public final int kind;
    public final String first;
    public final String second;

    public StringPairScreenCreator(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        switch (kind) {
            case 0: return Screens.addUserConfirmFragment(first, second, (FragmentFactory) fragmentFactory);
            default: return Screens.loginBySmsDebugFragment(first, second, (FragmentFactory) fragmentFactory);
        }
    }
}
