package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the user can buy through Steam, and where.
 */
data class SteamResponse(
    val isConvergent: Boolean,
    val hasPayment: Boolean,
    val link: String
)

/**
 * A newer app version than this one; isCritical forbids dismissing the update dialog.
 */
data class LastVersion(
    val title: String,
    val description: String,
    val img: String,
    val url: String,
    val isCritical: Boolean
)

/**
 * Whether the user's number is on the wallet whitelist.
 */
data class CheckMsisdnResponse(
    val result: Boolean
)

/**
 * The invite-a-friend terms: picture, rules, the text to share and the thanks shown after.
 */
data class InviteInfo(
    val img: String,
    val rules: String,
    val inviteText: String,
    val link: String,
    val thankText: String,
    val isMnpSubscriber: Boolean
)

/**
 * A subject of the problem message form with the FAQ categories it belongs to.
 */
data class FeedbackSubject(
    val subject: String,
    val categories: List<Int>
)

/**
 * The gift shown in the app-gift dialog.
 */
data class AppGift(
    val giftName: String,
    val description: String
)

/**
 * A discount partner's name and offices.
 */
@Parcelize
data class Addresses(
    val name: String,
    val offices: List<Office>
) : Parcelable
