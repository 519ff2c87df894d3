/*
 * A Cicerone Creator that holds an untyped payload and a flag, and builds either the FAQ screen
 * from a List or the user profile screen from a User.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.data.user.User;
import com.dalnonor.intouch.navigation.Screens;

import java.util.List;

public final class BooleanUserScreenCreator implements Creator {

    public final int kind;
    public final Object payload;
    public final boolean flag;

    public BooleanUserScreenCreator(boolean flag, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        // The payload is cast per kind, so kind 0 needs a List and any other kind needs a User; a
        // mismatch throws ClassCastException inside create.
        switch (kind) {
            case 0: return Screens.faqFragment((List) payload, flag, (FragmentFactory) fragmentFactory);
            default: return Screens.userProfileFragment((User) payload, flag, (FragmentFactory) fragmentFactory);
        }
    }
}
