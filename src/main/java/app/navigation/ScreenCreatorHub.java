/*
 * One class that serves five callback interfaces: a Cicerone Creator, a map camera callback, an
 * RxJava BiPredicate, a Next step and a Realm compact-on-launch check. Only create and test read
 * kind. The other three methods forward their arguments unchanged to a static method.
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;
import com.dalnonor.intouch.ui.authorized.supporttab.offices.map.OfficesMapFragment;
import com.dalnonor.intouch.ui.base.BasePresenter;
import com.yandex.mapkit.map.Map;
import com.yandex.pay.core.actions.Action;
import com.yandex.pay.core.infra.Next;
import com.yandex.pay.core.infra.Store;
import com.yandex.pay.core.state.AppState;

import io.reactivex.functions.BiPredicate;
import io.realm.kotlin.CompactOnLaunchCallback;
import io.realm.kotlin.Realm;

public final class ScreenCreatorHub implements Creator, Map.CameraCallback, BiPredicate, Next, CompactOnLaunchCallback {

    public final int kind;

    public ScreenCreatorHub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object fragmentFactory) {
        // Kinds 0 to 6 are chosen explicitly; every other value, including kind 9, reaches the
        // default branch if create is called.
        switch (kind) {
            case 0: return Screens.a((FragmentFactory) fragmentFactory);
            case 1: return Screens.B0((FragmentFactory) fragmentFactory);
            case 2: return Screens.j0((FragmentFactory) fragmentFactory);
            case 3: return Screens.j((FragmentFactory) fragmentFactory);
            case 4: return Screens.B((FragmentFactory) fragmentFactory);
            case 5: return Screens.C0((FragmentFactory) fragmentFactory);
            case 6: return Screens.a0((FragmentFactory) fragmentFactory);
            default: return Screens.I0((FragmentFactory) fragmentFactory);
        }
    }

    /**
     * Kind is ignored here, so every instance forwards the state and action the same way.
     */
    @Override
    public final Action invoke(AppState appState, Action anAction) {
        return Store.h(appState, anAction);
    }

    @Override
    public final void onMoveFinished(boolean completed) {
        OfficesMapFragment.c(completed);
    }

    /**
     * Kind is ignored here; both byte counts pass straight through, and the returned boolean
     * decides the compaction.
     */
    @Override
    public final boolean shouldCompact(long totalBytes, long usedBytes) {
        return Realm.Companion.a(totalBytes, usedBytes);
    }

    @Override
    public final boolean test(Object count, Object error) {
        // Kind 9 picks one predicate and any other value picks the second. The casts expect an
        // Integer count and a Throwable, the pair RxJava passes to retry with a BiPredicate.
        switch (kind) {
            case 9: return BasePresenter.h((Integer) count, (Throwable) error);
            default: return BasePresenter.e((Integer) count, (Throwable) error);
        }
    }
}
