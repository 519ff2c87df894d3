package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

/**
 * Builds a navigation screen from a captured flag; kind selects the screen, and 12 or any unlisted
 * value falls to the default branch.
 */
public final class BooleanScreenCreator implements Creator {

    public final int kind;
    public final boolean flag;

    /**
     * The flag comes first and kind second, which is the reverse of several sibling classes.
     */
    public BooleanScreenCreator(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        switch (kind) {
            case 0: return Screens.D(flag, (FragmentFactory) fragmentFactory);
            case 1: return Screens.E(flag, (FragmentFactory) fragmentFactory);
            case 2: return Screens.R(flag, (FragmentFactory) fragmentFactory);
            case 3: return Screens.A(flag, (FragmentFactory) fragmentFactory);
            case 4: return Screens.Y(flag, (FragmentFactory) fragmentFactory);
            case 5: return Screens.p(flag, (FragmentFactory) fragmentFactory);
            case 6: return Screens.g(flag, (FragmentFactory) fragmentFactory);
            case 7: return Screens.P(flag, (FragmentFactory) fragmentFactory);
            case 8: return Screens.D0(flag, (FragmentFactory) fragmentFactory);
            case 9: return Screens.m(flag, (FragmentFactory) fragmentFactory);
            case 10: return Screens.i0(flag, (FragmentFactory) fragmentFactory);
            case 11: return Screens.O(flag, (FragmentFactory) fragmentFactory);
            default: return Screens.s0(flag, (FragmentFactory) fragmentFactory);
        }
    }
}
