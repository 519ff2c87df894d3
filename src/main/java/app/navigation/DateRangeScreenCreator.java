/*
 * A Cicerone Creator that keeps a start date and an end date, and for the FragmentFactory given at
 * creation builds the statistics, detail-by-email or calendar screen with that range.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;

import java.time.LocalDate;

/**
 * Passes both dates through in this order, startDate then endDate. Kinds 2 and above, and negative
 * kinds, use Screens.calendarWithDatesFragment.
 */
public final class DateRangeScreenCreator implements Creator {

    public final int kind;
    public final LocalDate startDate;
    public final LocalDate endDate;

    /**
     * Dates come before kind here. Nothing checks that startDate precedes endDate or that either
     * is non-null, so the screen receives the range exactly as given.
     */
    public DateRangeScreenCreator(LocalDate startDate, LocalDate endDate, int kind) {
        this.kind = kind;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        switch (kind) {
            case 0: return Screens.statisticsFragment(startDate, endDate, (FragmentFactory) fragmentFactory);
            case 1: return Screens.detailByEmailFragment(startDate, endDate, (FragmentFactory) fragmentFactory);
            default: return Screens.calendarWithDatesFragment(startDate, endDate, (FragmentFactory) fragmentFactory);
        }
    }
}
