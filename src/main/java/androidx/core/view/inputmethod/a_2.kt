/*
 * One adapter class stands in for many callback interfaces from AndroidX, Firebase, Realm, RxJava,
 * OkHttp and several UI libraries, so a single object type can be handed to any of them. Each
 * instance holds a target object and an integer code. Whichever interface method the caller
 * invokes casts the target to the type that method expects and forwards the call. Where one
 * interface serves several targets, the code picks the branch. Instances never change after
 * construction, so the target and code must match the interface the instance is registered with,
 * or the first callback fails with a ClassCastException.
 */
package androidx.core.view.inputmethod

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.a as FragmentAppA
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.github.terrakok.cicerone.androidx.Creator
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.dalnonor.intouch.data.Addresses
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.tools.emitLoadMore
import com.dalnonor.intouch.tools.LoadMore
import com.dalnonor.intouch.tools.location.GoogleLocationController
import com.dalnonor.intouch.ui.authorized.AuthorizedFragment
import com.dalnonor.intouch.ui.authorized.chat.ChatFragment
import com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberPresenter
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment
import com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragment

import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.functions.Predicate
import io.realm.kotlin.internal.interop.DataInitializationCallback
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.util.CoroutineDispatcherFactory
import io.realm.kotlin.internal.util.DispatcherHolder

import java.time.LocalDate

import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.a

// ═══════════════════════════════════════════════════════════════════════════
// PROTOCOL ADAPTERS - Interface implementations for callbacks
// ═══════════════════════════════════════════════════════════════════════════

// `a` selects which callback body runs, `b` is the object the callback is dispatched to
class a_2(@JvmField val b: Any?, @JvmField val a: Int) :
    Creator<Any?, Any?>,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    FragmentResultListener,
    Deferred.DeferredHandler<Any?>,
    DataInitializationCallback,
    ObservableOnSubscribe<Any>,
    Predicate<Any>,
    BottomNavigationView.OnNavigationItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener,
    SynchronizationGuard.CriticalSection<Any?>,
    SegmentedButton.OnVisibilityChangedListener,
    SegmentedButtonGroup.OnPositionChangedListener,
    EventListener.Factory,
    InputConnectionCompat.OnCommitContentListener,
    OnLocationUpdatedListener,
    CoroutineDispatcherFactory,
    AccessibilityViewCommand {

    /**
     * Codes 11 to 14 build a screen from a date, a number filter, game data or a push object. Any
     * other code, for example 7, falls to the else branch, so `b` must then be `Addresses`. The
     * `FragmentFactory` argument is passed through unchanged.
     */
    override fun create(any: Any?): Any? = when (a) {
        11 -> Screens.calendarSingleDateFragment(b as LocalDate, any as FragmentFactory)
        12 -> Screens.beautyNumberFilterFragment(b as BeautifulNumberFilter, any as FragmentFactory)
        13 -> Screens.gameMainFragment(b as GameData, any as FragmentFactory)
        14 -> Screens.pushDetailFragment(b as PushObject, any as FragmentFactory)
        else -> Screens.partnerOfficesFragment(b as Addresses, any as FragmentFactory)
    }

    /**
     * Code 9 routes the finished task to the session coordinator target. Every other code treats
     * `b` as a `CountDownLatch`. Whatever this returns becomes the result of the Task built with
     * this continuation.
     */
    override fun then(task: Task<Any?>): Any? = when (a) {
        9 -> SessionReportingCoordinator.a(b as SessionReportingCoordinator, task)
        else -> Utils.c(b as CountDownLatch, task)
    }

    /**
     * The result is cast without a check, so the branch must match the launcher's contract. Code
     * 19 expects a picked file `Uri`, while code 25 and every other code expect a permission
     * `Boolean`.
     */
    override fun onActivityResult(any: Any?) = when (a) {
        19 -> ChatFragment.onFilePicked(b as ChatFragment, any as Uri)
        25 -> MainActivity.handlePermissionResult(b as MainActivity, any as Boolean)
        else -> PuzzleGameShareDetailFragment.onPermissionResult(
            b as PuzzleGameShareDetailFragment,
            any as Boolean
        )
    }

    /**
     * The code is not read here. The request key and result bundle go to `b`, cast as a
     * two-argument function.
     */
    override fun onFragmentResult(key: String, result: Bundle) =
        (b as Function2<*, *, *>).a(key, result)

    /**
     * Like each method here without a `when`, this ignores the code and depends only on the type
     * of `b`.
     */
    override fun handle(provider: Provider<Any?>) =
        CrashlyticsNativeComponentDeferredProxy.a(b as CrashlyticsNativeComponentDeferredProxy, provider)

    override fun perform(v: View?, args: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(b as BottomSheetDragHandleView, v, args)

    /**
     * Realm calls this with no arguments, so the flag holder in `b` is the only input.
     */
    override fun invoke(): Boolean = RealmInterop.a(b as Ref.BooleanRef)

    /**
     * Runs once per subscriber and passes that subscriber's own emitter to the RecyclerView's
     * `emitLoadMore`.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) =
        (b as RecyclerView).emitLoadMore(emitter)

    /**
     * Every item reaching this filter must be a `LoadMore`. A false result drops the item from the
     * stream.
     */
    override fun test(any: Any): Boolean =
        BeautifulNumberPresenter.canLoadMore(b as BeautifulNumberPresenter, any as LoadMore)

    /**
     * The returned Boolean tells the navigation view whether to show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        AuthorizedFragment.onBottomNavigationItemSelected(b as AuthorizedFragment, item)

    /**
     * Runs on a swipe-to-refresh gesture. Code 21 reloads `MyWinFragment`, and every other code
     * refreshes rates.
     */
    override fun onRefresh() = when (a) {
        21 -> MyWinFragment.loadScreenData(b as MyWinFragment)
        else -> RatesFragment.refreshRates(b as RatesFragment)
    }

    /**
     * Runs while the synchronization guard holds its lock, and the value returned is what the
     * guarded call returns. Codes 3 and 4 call the stores directly, while code 5 and every other
     * code go through static helpers.
     */
    override fun execute(): Any? = when (a) {
        3 -> (b as ClientHealthMetricsStore).loadClientMetrics()
        4 -> (b as EventStore).cleanUp()
        5 -> Uploader.i(b as Uploader)
        else -> WorkInitializer.a(b as WorkInitializer)
    }

    override fun onVisibilityChanged(button: SegmentedButton, visibility: Int) =
        SegmentedButtonGroup.a(b as SegmentedButtonGroup, button, visibility)

    /**
     * Code 20 sends the new segment position to the history screen. Every other code sends it to
     * the offices screen.
     */
    override fun onPositionChanged(position: Int) = when (a) {
        20 -> HistoryMainFragment.onHistoryTabSelected(b as HistoryMainFragment, position)
        else -> OfficesMainFragment.onOfficesTabSelected(b as OfficesMainFragment, position)
    }

    /**
     * OkHttp asks the factory once per call, and here the listener for that call comes from `b`'s
     * `a` with the call.
     */
    override fun create(call: Call): EventListener = (b as EventListener).a(call)

    /**
     * The Boolean goes back to the input connection as its answer to whether the committed content
     * was consumed.
     */
    override fun onCommitContent(
        info: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?
    ): Boolean = InputConnectionCompat.a(b as View, info, flags, opts)

    /**
     * The cast to `SingleEmitter<Location>` cannot check the type argument at runtime, so only the
     * raw emitter type is checked.
     */
    override fun onLocationUpdated(location: Location) =
        GoogleLocationController.emitLocation(b as SingleEmitter<Location>, location)
    /**
     * Builds the dispatcher holder from the dispatcher held in `b`.
     */
    override fun create(): DispatcherHolder =
        CoroutineDispatcherFactory.b(b as CoroutineDispatcher)
}
