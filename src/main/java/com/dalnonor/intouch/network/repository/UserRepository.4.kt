package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.data.BeautifulNumberCategory
import com.dalnonor.intouch.data.VerifiedEmail
import com.dalnonor.intouch.utils.extensions.formatMoneyValue

class UserRepository : BaseRepository() {

    // Missing keys fall back to "", 0 or false
    private fun JsonObject.parseAppGift(): AppGift =
        AppGift(
            getAsJsonPrimitive("giftName")?.asString ?: "",
            getAsJsonPrimitive("dialogText")?.asString ?: "",
        )

    /**
     * Price is read as a string and formatted before " руб." is appended, so the label always
     * carries the suffix, even when the price is missing.
     */
    private fun JsonObject.parseBeautyCategory() =
        BeautifulNumberCategory(
            getAsJsonPrimitive("id")?.asInt ?: 0,
            getAsJsonPrimitive("name")?.asString ?: "",
            "${(getAsJsonPrimitive("price")?.asString ?: "").formatMoneyValue()} руб."
        )

    /**
     * A missing is_verified key counts as unverified.
     */
    private fun JsonObject.parseEmailIsVerified(): VerifiedEmail =
        VerifiedEmail(getAsJsonPrimitive("is_verified")?.asBoolean ?: false)
}
