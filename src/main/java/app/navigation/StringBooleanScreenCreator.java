/*
 * A Cicerone Creator whose screen is chosen by which constructor built it, not by a kind argument.
 * Name followed by flag builds the rate deep-link screen.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

public final class StringBooleanScreenCreator implements Creator {

    public final int kind;
    public final String name;
    public final boolean flag;

    /**
     * Kind is fixed at 0 here; since the two constructors set only 0 or 1, the default branch in
     * create is reached only through kind 1.
     */
    public StringBooleanScreenCreator(String name, boolean flag) {
        this.kind = 0;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        switch (kind) {
            case 0: return Screens.rateDeepLinkFragment(name, flag, (FragmentFactory) fragmentFactory);
            default: return Screens.userSettingsMainFragment(name, flag, (FragmentFactory) fragmentFactory);
        }
    }

    /**
     * Flag followed by name sets kind 1, which routes to Screens.userSettingsMainFragment; swapping the argument order
     * changes which screen is built.
     */
    public StringBooleanScreenCreator(boolean flag, String name) {
        this.kind = 1;
        this.flag = flag;
        this.name = name;
    }
}
