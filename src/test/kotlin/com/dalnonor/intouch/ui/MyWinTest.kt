/*
 * Robolectric tests of the My tab. Each starts a signed-in session and acts through AppDriver's
 * tap and type on view ids or visible texts. Each then polls with waitFor until the expected
 * texts, fragments or presenter state appear. Some steps call presenter methods directly instead
 * of tapping, so they can drive a step without depending on what the screen currently shows. The
 * private helpers at the end open the discounts, find carousel tiles and quota radio buttons, and
 * read an adapter's items of one type.
 */
package com.dalnonor.intouch.ui

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.fragment
import com.dalnonor.intouch.ui.AppDriver.startSignedIn
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.dalnonor.intouch.ui.authorized.mywintab.offers.OffersFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListFragment
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsAdapter
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The My tab and the screens it opens, from the program's start (MainActivity, the password login)
 * against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class MyWinTest {

    /**
     * Runs after every test, so each test begins against a reset BackendServer.
     */
    @After
    fun resetServer() = BackendServer.reset()

    @Test
    fun homeShowsQuotasAndOffers() {
        val activity = startSignedIn()
        tap("Получить")
        // The gift's button, the tariff name, the internet quota view and the offer tile must all
        // be present before the offer is opened.
        waitFor { "«Форсаж»" in texts() && find("qpvInternet") != null && find("Общайся без ограничений") != null }
        tap("Общайся без ограничений")
        assertEquals("Общайся без ограничений", fragment<OffersFragment>(activity).requireView().findViewById<TextView>(R.id.tvText).text)
        // the gift is announced once: the My tab made anew (the app opened again) shows it no more
        fragment<MyWinFragment>(AppDriver.restart())
        // For two seconds waitFor runs the check on every poll. The block ends only once the
        // deadline passes, and it fails at once if the gift's button comes back during that time.
        val end = System.nanoTime() + 2_000_000_000
        waitFor { check("Получить" !in texts()); System.nanoTime() > end }
    }

    @Test
    fun walletTopUpShowsTheNewBalance() {
        startSignedIn()
        // Starting from 761,72 ₽ and 150 points, paying 100 points gives 861,72 ₽ and leaves 50,
        // so one point adds one rouble here.
        waitFor { "150 баллов" in texts() && "761,72 ₽" in texts() }
        tap("btnReplenish")
        tap("Баллами кошелька")
        type("etSum", "100")
        tap("btnReplenish")
        waitFor { "861,72 ₽" in texts() && "50 баллов" in texts() }
    }

    @Test
    fun cardTopUpShowsTheNewBalanceBackHome() {
        startSignedIn()
        waitFor { "761,72 ₽" in texts() }
        tap("btnReplenish")
        tap("Банковской картой")
        waitFor { find("etNumber") != null }
        // The card fields are filled in one pass, each by its view id.
        listOf("etAmount" to "200", "etNumber" to "4242424242424242", "etDate" to "12/30", "etCvv" to "123").forEach { (id, v) -> type(id, v) }
        tap("btnNext")
        waitFor { find("Баланс пополнен") != null }
        tap("btnLightOrange")
        tap("ivBack")
        // 200 paid by card on 761,72 ₽ gives 961,72 ₽, seen on the My tab after the success
        // screen's button and the back arrow.
        waitFor { "961,72 ₽" in texts() }
    }

    @Test
    fun quotasScreenShowsGigabytesAndKeepsTheChoice() {
        val activity = startSignedIn()
        waitFor { find("Остатки пакетов") != null }
        tap("Остатки пакетов")
        val quotas = fragment<ConsumablesFragment>(activity)
        waitFor { items<BalanceRest>(quotas, R.id.rvConsumables).isNotEmpty() }
        // The quota shows 10,5 of 15 GB as separate texts, so each piece is checked on its own.
        assertTrue(texts().containsAll(listOf("10,5", " из 15", " ГБ")))
        tap("btnConsumablesSettings")
        // Before any change, the tariff's own SMS quota is the chosen one.
        waitFor { choice("SMS по тарифу")?.isChecked == true }
        choice("SMS пакет 30")!!.performClick()
        // The presenter's consumable is kept before saving; waitFor then checks by identity that a
        // new object has replaced it, which marks the save's answer as handled.
        val shown = quotas.presenter.consumable
        tap("btnSave")
        waitFor { quotas.presenter.consumable !== shown }
        tap("btnConsumablesSettings")
        // Reopening the sheet must show the saved choice and no longer the old one.
        waitFor { choice("SMS пакет 30")?.isChecked == true && choice("SMS по тарифу")?.isChecked == false }
    }

    @Test
    fun reorderedBlocksStayReordered() {
        val activity = startSignedIn()
        val home = fragment<MyWinFragment>(activity)
        waitFor { home.presenter.dataStash.mainBlockList.isNotEmpty() }
        // The block order before editing is the reference for the final check.
        val before = home.presenter.dataStash.mainBlockList.map { it.type }
        tap("btnSettings")
        val settings = fragment<ScreenSettingsFragment>(activity)
        val adapter = settings.requireView().findViewById<RecyclerView>(R.id.rvAllBlocks).adapter as ScreenSettingsAdapter
        waitFor { adapter.dataSet.isNotEmpty() }
        // Every block except dividers must carry a non-empty type value.
        assertTrue(adapter.dataSet.all { it.type == MainBlockType.DIVIDER || it.type.value().isNotEmpty() })
        val blocks = adapter.dataSet.toMutableList()
        // Moves the block of the old second type to the front, so [A, B, C] becomes [B, A, C], and
        // saves it through the presenter instead of dragging.
        blocks.add(0, blocks.removeAt(blocks.indexOfFirst { it.type == before[1] }))
        settings.presenter.savePressed(blocks)
        waitFor { home.presenter.dataStash.mainBlockList.map { it.type } == listOf(before[1], before[0]) + before.drop(2) }
    }

    @Test
    fun discountFilterShowsOnlyThatStatus() {
        val list = discounts(startSignedIn())
        // With the Active filter no discount shows; the promo-code filter then brings back a list
        // of exactly four.
        tap("Активные")
        waitFor { find("Скидок пока нет") != null }
        tap("Промокоды")
        waitFor { find("Скидок пока нет") == null && items<QR>(list, R.id.rvQrList).size == 4 }
    }

    @Test
    fun activatedDiscountShowsItsCode() {
        val activity = startSignedIn()
        val list = discounts(activity)
        val discount = items<QR>(list, R.id.rvQrList).first()
        // Opens the first discount by its partner's name; the detail screen must show that same
        // discount's name before it is activated.
        tap(discount.partnerName)
        val detail = fragment<QrDetailFragment>(activity)
        waitFor { detail.view?.findViewById<TextView>(R.id.tvName)?.text == discount.name }
        tap("btnActivate")
        fragment<QrInfoFragment>(activity)
        // After activation, the info screen shows the discount's value.
        waitFor { discount.value in texts() }
        // back on the list, the discount has moved to the active ones
        activity.onBackPressed()
        tap("Активные")
        // The active list must hold exactly the activated discount, compared by id.
        waitFor { items<QR>(list, R.id.rvQrList).map { it.id } == listOf(discount.id) }
    }

    @Test
    fun filterNarrowsTheNumbers() {
        val activity = startSignedIn()
        // Opens the numbers through the presenter, without waiting for the carousel to show the
        // tile.
        fragment<MyWinFragment>(activity).presenter.carouselOfferPressed(CarouselBlockType.BEAUTIFUL_NUMBER_BLOCK)
        val numbers = fragment<BeautifulNumberFragment>(activity)
        waitFor { items<BeautifulNumber>(numbers, R.id.rvNumbers).isNotEmpty() }
        val all = items<BeautifulNumber>(numbers, R.id.rvNumbers)
        // The last four digits of the first number make the filter, so at least that number
        // matches, and the wait below wants some numbers but fewer than all.
        val digits = all.first().msisdn.takeLast(4)
        numbers.presenter.filterPressed()
        fragment<BeautifulNumberFilterFragment>(activity).presenter.applyPressed(digits)
        waitFor { items<BeautifulNumber>(numbers, R.id.rvNumbers).size in 1 until all.size }
        assertTrue(items<BeautifulNumber>(numbers, R.id.rvNumbers).all { digits in it.msisdn })

        // the filter applied while the next page loads: the filtered page answers first, and the
        // old filter's page is not added to it
        numbers.presenter.filterPressed()
        fragment<BeautifulNumberFilterFragment>(activity).presenter.applyPressed("")
        waitFor { items<BeautifulNumber>(numbers, R.id.rvNumbers) == all }
        // Every task sent to the io scheduler is queued in requests instead of run, so the two
        // loads can be answered in a chosen order.
        val requests = mutableListOf<Runnable>()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { requests += it } }
        try {
            numbers.presenter.loadMore()
            numbers.presenter.filterPressed()
            fragment<BeautifulNumberFilterFragment>(activity).presenter.applyPressed(digits)
            // loadMore starts the unfiltered next page and the new filter starts a filtered first
            // page; running the queue reversed answers the filtered request before the old page's
            // one.
            requests.reversed().forEach { it.run() }
        } finally {
            // The handler is restored even if a step fails, so later code runs on the normal io
            // scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        waitFor { items<BeautifulNumber>(numbers, R.id.rvNumbers).size < all.size }
        // the old page's answer, handed on after the filtered one, is let through too
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(items<BeautifulNumber>(numbers, R.id.rvNumbers).all { digits in it.msisdn })
    }

    @Test
    fun confirmedInviteShowsThanks() {
        startSignedIn("9780002222", "Anna2024")
        carouselTile("Пригласите друга")
        waitFor { texts().any { it.startsWith("Пригласите друга:") } }
        tap("btnThanks")
        // A number already served is refused first; after the message is closed, a new number gets
        // the thanks title.
        type("etPhone", "9780001111")
        tap("btnOk")
        waitFor { "Этот номер уже обслуживается у нас" in texts() }
        tap("Закрыть")
        type("etPhone", "9785550101")
        tap("btnOk")
        waitFor { (find("tvTitle") as TextView?)?.text?.startsWith("Спасибо") == true }
    }

    /** Opens the discounts from the carousel; their list once it is filled. */
    private fun discounts(activity: FragmentActivity): QrListFragment {
        carouselTile("Скидки партнёров")
        val list = fragment<QrListFragment>(activity)
        waitFor { items<QR>(list, R.id.rvQrList).isNotEmpty() }
        return list
    }

    /** Taps the carousel's tile with that title once it turns up (the carousel turns every 5 s). */
    private fun carouselTile(title: String) {
        waitFor { find(title) != null }
        tap(title)
    }

    /** The radio button of that quota in the quota-settings sheet. */
    private fun choice(name: String): CompoundButton? =
        (find(name)?.parent as View?)?.findViewById(R.id.rbConsumable)

    /**
     * Takes the items of type T from the RecyclerView's TelecomSrvAdapter; a missing view, list or
     * adapter gives an empty list.
     */
    private inline fun <reified T> items(fragment: Fragment, id: Int): List<T> =
        (fragment.view?.findViewById<RecyclerView>(id)?.adapter as TelecomSrvAdapter?)?.items.orEmpty().filterIsInstance<T>()
}
