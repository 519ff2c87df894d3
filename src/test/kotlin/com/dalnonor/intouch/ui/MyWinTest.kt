package com.dalnonor.intouch.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListFragment
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsAdapter
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The My tab and the screens it opens, from the program's start (MainActivity, the password login)
 * against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class MyWinTest {

    private lateinit var activity: FragmentActivity

    @After
    fun resetServer() = BackendServer.reset()

    @Test
    fun homeShowsTariffAndBlocks() {
        val home = login()
        settleUntil { texts(home.requireView()).any { "Форсаж" in it } }
        assertTrue(MainBlockType.CONSUMABLES_BLOCK in home.presenter.dataStash.mainBlockList.map { it.type })
    }

    @Test
    fun remainingQuotasComeFromTheStandIn() {
        login().presenter.blockPressed(MainBlockType.CONSUMABLES_BLOCK, null)
        val quotas = fragment<ConsumablesFragment>()
        settleUntil { items<BalanceRest>(quotas, R.id.rvConsumables).isNotEmpty() }
        assertTrue(items<BalanceRest>(quotas, R.id.rvConsumables).all { it.description.isNotEmpty() })
    }

    @Test
    fun reorderedBlocksStayReordered() {
        val home = login()
        settleUntil { home.presenter.dataStash.mainBlockList.isNotEmpty() }
        val before = home.presenter.dataStash.mainBlockList.map { it.type }
        home.presenter.screenSettingsPressed()
        val settings = fragment<ScreenSettingsFragment>()
        val adapter = settings.requireView().findViewById<RecyclerView>(R.id.rvAllBlocks).adapter as ScreenSettingsAdapter
        settleUntil { adapter.dataSet.isNotEmpty() }
        val blocks = adapter.dataSet.toMutableList()
        blocks.add(0, blocks.removeAt(blocks.indexOfFirst { it.type == before[1] }))
        settings.presenter.savePressed(blocks)
        settleUntil { home.presenter.dataStash.mainBlockList.map { it.type } == listOf(before[1], before[0]) + before.drop(2) }
    }

    @Test
    fun activatedDiscountShowsItsCode() {
        login().presenter.carouselOfferPressed(CarouselBlockType.DISCOUNT_BLOCK)
        val list = fragment<QrListFragment>()
        settleUntil { items<QR>(list, R.id.rvQrList).isNotEmpty() }
        val discount = items<QR>(list, R.id.rvQrList).first()
        list.presenter.onQrPressed(discount)
        val detail = fragment<QrDetailFragment>()
        settleUntil { discount.name in texts(detail.requireView()) }
        detail.presenter.activatePressed()
        val info = fragment<QrInfoFragment>()
        settleUntil { discount.value in texts(info.requireView()) }
    }

    @Test
    fun filterNarrowsTheNumbers() {
        login().presenter.carouselOfferPressed(CarouselBlockType.BEAUTIFUL_NUMBER_BLOCK)
        val numbers = fragment<BeautifulNumberFragment>()
        settleUntil { items<BeautifulNumber>(numbers, R.id.rvNumbers).isNotEmpty() }
        val all = items<BeautifulNumber>(numbers, R.id.rvNumbers)
        val digits = all.first().msisdn.takeLast(4)
        numbers.presenter.filterPressed()
        fragment<BeautifulNumberFilterFragment>().presenter.applyPressed(digits)
        settleUntil { items<BeautifulNumber>(numbers, R.id.rvNumbers).size in 1 until all.size }
        assertTrue(items<BeautifulNumber>(numbers, R.id.rvNumbers).all { digits in it.msisdn })
    }

    @Test
    fun confirmedInviteShowsThanks() {
        login("9780002222", "Anna2024").presenter.carouselOfferPressed(
            CarouselBlockType.INVITE_BLOCK
        )
        val terms = fragment<TermsFragment>()
        settleUntil { texts(terms.requireView()).any { "Пригласите друга" in it } }
        terms.presenter.thanksButtonPressed()
        val thanks = fragment<ThanksFragment>()
        thanks.requireView().findViewById<TextView>(R.id.etPhone).text = "9785550101"
        thanks.requireView().findViewById<View>(R.id.btnOk).performClick()
        settleUntil { (dialogView(R.id.tvTitle) as TextView?)?.text?.startsWith("Спасибо") == true }
    }

    /** Starts the program and logs in with the password; the My tab it lands on. */
    private fun login(phone: String = "9780001111", password: String = "Parol2024"): MyWinFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil { activity.findViewById<View>(R.id.btnLogin) != null }
        activity.findViewById<View>(R.id.btnLogin).performClick()
        fragment<LoginByPasswordFragment>().presenter.loginPressed(phone, password)
        return fragment()
    }

    private inline fun <reified T : Fragment> fragment(crossinline fits: (T) -> Boolean = { true }): T {
        var found: T? = null
        settleUntil { found = fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed && fits(it) }; found != null }
        return found!!
    }

    private inline fun <reified T> items(fragment: Fragment, id: Int): List<T> =
        (fragment.view?.findViewById<RecyclerView>(id)?.adapter as TelecomSrvAdapter?)?.items.orEmpty().filterIsInstance<T>()

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.text?.toString())

    private fun dialogView(id: Int): View? = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.drop(1).reversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    private fun tapInDialog(id: Int) {
        settleUntil { dialogView(id)?.isShown == true }
        dialogView(id)!!.performClick()
    }

    /** Runs the main looper and the background work until [done], for up to ten seconds. */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            assertTrue("timed out", System.nanoTime() < end)
            Thread.sleep(20)
        }
    }
}
