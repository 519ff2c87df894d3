/*
 * A Cicerone Creator that builds one of thirteen screens from a boolean fixed at construction and
 * the FragmentFactory supplied at creation time. Kind picks which Screens method runs, and the
 * flag passes through unchanged as that method's first argument.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

public final class BooleanScreenCreator implements Creator {

    public final int kind;
    public final boolean flag;

    /**
     * The flag comes before kind here, the reverse of the field order.
     */
    public BooleanScreenCreator(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        // Kinds 0 to 11 each map to one screen; 12 and every other value, negatives included,
        // build the beautiful-number screen.
        switch (kind) {
            case 0: return Screens.problemMessageFragment(flag, (FragmentFactory) fragmentFactory);
            case 1: return Screens.paymentFragment(flag, (FragmentFactory) fragmentFactory);
            case 2: return Screens.callCenterFragment(flag, (FragmentFactory) fragmentFactory);
            case 3: return Screens.surveyFragment(flag, (FragmentFactory) fragmentFactory);
            case 4: return Screens.chatFragment(flag, (FragmentFactory) fragmentFactory);
            case 5: return Screens.officesMainFragment(flag, (FragmentFactory) fragmentFactory);
            case 6: return Screens.ratesFragment(flag, (FragmentFactory) fragmentFactory);
            case 7: return Screens.servicesFragment(flag, (FragmentFactory) fragmentFactory);
            case 8: return Screens.supportFragment(flag, (FragmentFactory) fragmentFactory);
            case 9: return Screens.consumablesFragment(flag, (FragmentFactory) fragmentFactory);
            case 10: return Screens.reportSignalFragment(flag, (FragmentFactory) fragmentFactory);
            case 11: return Screens.userSecurityFragment(flag, (FragmentFactory) fragmentFactory);
            default: return Screens.beautifulNumberFragment(flag, (FragmentFactory) fragmentFactory);
        }
    }
}
