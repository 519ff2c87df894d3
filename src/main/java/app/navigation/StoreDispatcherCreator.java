/*
 * One class implementing three interfaces whose methods each read payload as a different type:
 * create() as a String, invoke as a Store and create(Object) as a List. The constructor used
 * decides which of those methods can run without ClassCastException. The String constructor suits
 * only create().
 */
package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.dalnonor.intouch.navigation.Screens;
import com.yandex.pay.core.actions.Action;
import com.yandex.pay.core.infra.Next;
import com.yandex.pay.core.infra.Store;
import com.yandex.pay.core.state.AppState;

import io.realm.kotlin.internal.util.CoroutineDispatcherFactory;
import io.realm.kotlin.internal.util.DispatcherHolder;

import java.util.List;

public final class StoreDispatcherCreator implements Creator, Next, CoroutineDispatcherFactory {

    public final Object payload;
    public final int kind;

    public StoreDispatcherCreator(int kind, String payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final DispatcherHolder create() {
        return CoroutineDispatcherFactory.Companion.a(kind, (String) payload);
    }

    /**
     * Payload must be a Store, which only the Object constructor can supply; kind is passed along
     * with the state and action.
     */
    @Override
    public final Action invoke(AppState appState, Action anAction) {
        return Store.g((Store) payload, kind, appState, anAction);
    }

    /**
     * Payload comes before kind here, the reverse of the other constructor, so the argument order
     * alone picks the overload.
     */
    public StoreDispatcherCreator(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * Kind here is not a screen selector; it is passed to the Screens method together with the
     * list.
     */
    @Override
    public final Object create(Object fragmentFactory) {
        return Screens.z((List) payload, kind, (FragmentFactory) fragmentFactory);
    }
}
