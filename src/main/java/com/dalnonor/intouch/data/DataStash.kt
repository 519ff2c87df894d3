/*
 * Keeps the app's shared in-memory state: feature flags, loaded reference lists, history-screen
 * range and filters, push, widget and deep-link inputs, and survey answers. Callers read and write
 * the fields directly, and the clear methods reset chosen subsets for different events. The list
 * fields declared val are emptied in place, so anyone holding a reference sees the same emptied
 * list. Both clear and clearLogout also set AppUser.isUserLoaded to false, which reaches state
 * outside this object.
 */
package com.dalnonor.intouch.data

import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.surveys.Answer
import com.dalnonor.intouch.data.surveys.DetailSurvey
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.ui.AppUser
import java.time.LocalDate

/**
 * Every field has a default, so a new instance starts unauthorized, with a history window running
 * from seven days ago to today, and a filter selection holding only the "all" category.
 */
data class DataStash(
    var isThemeChange: Boolean = false,
    var paymentUrl: String = "",
    var newPaymentUrl: String = "https://payberry.ru/pay/5775/7/461",
    var isASMode: Boolean = false,
    var isDiscountsEnabled: Boolean = false,
    var isInviteEnabled: Boolean = true,

    var currentAppZone: AppZone = AppZone.UNAUTHORIZED,

    val units: MutableList<AppInfo.Unit> = mutableListOf(),

    val servicesCategories: MutableList<AppInfo.ServiceCategory> = mutableListOf(),
    val faqCategories: MutableList<AppInfo.QuestionCategory> = mutableListOf(),
    val techWork: MutableList<AppInfo.TechWork> = mutableListOf(),
    val contacts: MutableList<Contact> = mutableListOf(),
    val offices: MutableList<Office> = mutableListOf(),
    val offers: MutableList<Offer> = mutableListOf(),

    var isShowUpdateAppDialog: Boolean = false,
    var isPushReceiverRegistered: Boolean = false,
    var widgetId: Int? = null,
    var widgetAction: String? = null,
    var pushObject: PushObject? = null,

    var statistics: StatisticsServices? = null,
    var historyData: History? = null,

    var filterList: MutableList<FilterCategory> = mutableListOf(),
    var selectedFilterList: List<FilterCategory> = mutableListOf(FilterCategory("all", "Все")),
    var historyScreenStartDate: LocalDate = LocalDate.now().minusDays(7),
    var historyScreenEndDate: LocalDate = LocalDate.now(),

    var isShowedSetPasswordDialog: Boolean = false,
    var unauthorizedOfferList: List<UnauthorizedOffer> = mutableListOf(),

    var deepLinkScreenKey: String? = null,
    var game: AppInfo.Game? = null,

    var survey: DetailSurvey? = null,
    var savedAnswers: MutableList<Answer> = mutableListOf(),

    var autoPaymentArgs: Map<String, Any> = mutableMapOf(),

    var speedTestData :MutableList<SpeedTestData> = mutableListOf(),
    var shareApp : AppInfo.ShareApp? = null,
    var puzzleGameData : AppInfo.PuzzleGame? = null,
    var mainBlockList : MutableList<MainBlockEntity> = mutableListOf(),
    var isAppGiftEnabled : Boolean? = null
) {
    // Broad reset of loaded content, dialogs, push and widget state, and survey data. It leaves
    // currentAppZone, history dates and filters, deepLinkScreenKey, game, autoPaymentArgs and
    // unauthorizedOfferList as they are.
    fun clear() {
        paymentUrl = ""
        isASMode = false
        units.clear()
        servicesCategories.clear()
        faqCategories.clear()
        techWork.clear()
        contacts.clear()
        offices.clear()
        offers.clear()
        statistics = null
        historyData = null
        isShowedSetPasswordDialog = false
        isShowUpdateAppDialog = false
        widgetId = null
        widgetAction = null
        pushObject = null
        AppUser.isUserLoaded = false
        survey = null
        savedAnswers.clear()
        speedTestData.clear()
        shareApp = null
        mainBlockList.clear()
    }

    // Restores the default seven-day window ending today and drops loaded history.
    // selectedFilterList keeps its value even though filterList is emptied.
    fun clearHistory() {
        statistics = null
        historyData = null
        historyScreenEndDate = LocalDate.now()
        historyScreenStartDate = LocalDate.now().minusDays(7)
        filterList.clear()
    }

    // Unlike clear, it moves currentAppZone back to UNAUTHORIZED. It keeps reference data such as
    // units, categories, contacts, offices, paymentUrl and shareApp.
    fun clearLogout() {
        offers.clear()
        statistics = null
        historyData = null
        isShowedSetPasswordDialog = false
        isShowUpdateAppDialog = false
        widgetId = null
        widgetAction = null
        currentAppZone = AppZone.UNAUTHORIZED
        pushObject = null
        AppUser.isUserLoaded = false
        survey = null
        savedAnswers.clear()
        speedTestData.clear()
        mainBlockList.clear()
    }

    // Drops only the pending push, so it is not handled twice.
    fun clearPushState() {
        pushObject = null
    }

    // Resets both widget fields together, so the id and the action are never left half set.
    fun clearWidgetState() {
        widgetAction = null
        widgetId = null
    }
}
