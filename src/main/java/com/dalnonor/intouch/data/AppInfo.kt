/*
 * AppInfo holds the app-wide settings as one immutable value, with each feature block given its
 * own nested type. Required blocks such as techWork and game sit beside nullable ones such as
 * shareApp and puzzleGame. Unit, ServiceCategory, QuestionCategory and Game are Parcelable, so
 * each can travel in a Bundle or Intent on its own. TechWork, ShareApp and PuzzleGame are not
 * Parcelable, so they have to be passed as plain objects. Because Unit is nested here, the name
 * Unit inside AppInfo means this class and not Kotlin's Unit; code outside has to write
 * AppInfo.Unit.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app settings from app/info: payment link, AS mode, dictionaries and the feature blocks. The
 * optional blocks are null or false when the server leaves them out.
 */
data class AppInfo(
    val paymentUrl: String,
    val asMod: Boolean,
    val units: List<Unit>,
    val servicesCategories: List<ServiceCategory>,
    val faqCategories: List<QuestionCategory>,
    val techWork: TechWork,
    val game: Game,
    val shareApp: ShareApp?,
    val isDiscountsEnabled: Boolean,
    val isInviteFriendEnabled: Boolean,
    val puzzleGame: PuzzleGame?,
    val isAppGiftsEnabled: Boolean
) {
    /**
     * A measurement unit, e.g. "ГБ"; quotas and prices refer to it by id.
     */
    @Parcelize
    data class Unit(val id: Int, val name: String) : Parcelable

    /**
     * A service category, by id and name, as listed in servicesCategories; it is Parcelable, so it
     * can be put in a Bundle.
     */
    @Parcelize
    data class ServiceCategory(val id: Int, val name: String) : Parcelable

    /**
     * A question (FAQ) category, by id and name, as listed in faqCategories.
     */
    @Parcelize
    data class QuestionCategory(val id: Int, val name: String) : Parcelable

    /**
     * The maintenance notice shown in the app while isTechWork is on.
     */
    data class TechWork(
        val isTechWork: Boolean,
        val title: String,
        val description: String,
        val image: String
    )

    /**
     * The seasonal game banner; a field that can't be read is null.
     */
    @Parcelize
    data class Game(
        val img: String?,
        val isEnabled: Boolean?,
        val url: String?
    ) : Parcelable

    /**
     * The text and link offered when the user shares the app.
     */
    data class ShareApp(
        val isEnabled: Boolean,
        val title: String,
        val text: String,
        val link: String
    )

    /**
     * The puzzle game block: its banner, music and the colours and backgrounds of its screens.
     */
    data class PuzzleGame(
        val isEnabled: Boolean,
        val img: String,
        val title: String,
        val musicUrl: String,
        val viewSettings: ViewSettings?
    ) {
        /**
         * Named as the server's keys.
         */
        data class ViewSettings(
            val primaryTextColor: String?,
            val secondaryTextColor: String?,
            val primaryButtonColor: String?,
            val primaryButtonTextColor: String?,
            val secondaryButtonColor: String?,
            val secondaryButtonTextColor: String?,
            val backgroundImg: String?,
            val otherScreenImg: String?
        )
    }
}
