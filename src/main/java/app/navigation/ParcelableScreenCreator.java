/*
 * A Cicerone Creator that carries a Parcelable, two flags and a name into either a service
 * transition screen or a service screen.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.data.Service;
import com.dalnonor.intouch.navigation.Screens;

public final class ParcelableScreenCreator implements Creator {

    public final int kind;
    public final Parcelable parcel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String name;

    public ParcelableScreenCreator(Parcelable parcel, boolean firstFlag, boolean secondFlag, String name, int kind) {
        this.kind = kind;
        this.parcel = parcel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.name = name;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        switch (kind) {
            // The parcel is cast per kind: kind 0 needs a Bundle and any other kind a Service, or
            // create throws ClassCastException. The flags and name keep their constructor order.
            case 0: return Screens.serviceTransitionFragment((Bundle) parcel, firstFlag, secondFlag, name, (FragmentFactory) fragmentFactory);
            default: return Screens.serviceFragment((Service) parcel, firstFlag, secondFlag, name, (FragmentFactory) fragmentFactory);
        }
    }
}
