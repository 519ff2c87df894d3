/*
 * A Cicerone Creator that passes one captured raw List to one of six list-based screens, covering
 * offices, onboarding and puzzles, chosen by kind.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

import java.util.List;

public final class ListScreenCreator implements Creator {

    public final int kind;
    public final List items;

    /**
     * The list reference is stored without copying, so changes the caller makes before create runs
     * are visible to the screen built.
     */
    public ListScreenCreator(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        // Kinds 0 to 4 each match one screen; 5 and any other value build the puzzle gifts screen.
        switch (kind) {
            case 0: return Screens.officesListFragment(items, (FragmentFactory) fragmentFactory);
            case 1: return Screens.officesMapFragment(items, (FragmentFactory) fragmentFactory);
            case 2: return Screens.onBoardingFragment(items, (FragmentFactory) fragmentFactory);
            case 3: return Screens.puzzleCollectionsFragment(items, (FragmentFactory) fragmentFactory);
            case 4: return Screens.puzzlesFromFriendsFragment(items, (FragmentFactory) fragmentFactory);
            default: return Screens.puzzleGameGiftsFragment(items, (FragmentFactory) fragmentFactory);
        }
    }
}
