package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AppInfo

class InfoRepository(

) : BaseRepository() {

    // The general, categories, techWork and nyGame blocks are required; the others are optional
    private fun parseAppInfoResponse(json: JsonObject): AppInfo {
        // getAsJsonObject's elvis only covers a missing key; a member of another JSON type fails
        // the cast before the null check is reached.
        val general = json.getAsJsonObject("general") ?: throw parseException()
        val categories = json.getAsJsonObject("categories") ?: throw parseException()
        val techWork = json.getAsJsonObject("techWork") ?: throw parseException()
        val nyGame = json.getAsJsonObject("nyGame") ?: throw parseException()
        val discounts: JsonObject? = json.getAsJsonObject("discounts")
        val inviteFriend: JsonObject? = json.getAsJsonObject("inviteFriend")
        val shareApp: JsonObject? = json.getAsJsonObject("shareApp")
        val puzzles: JsonObject? = json.getAsJsonObject("puzzles")
        val appGifts: JsonObject? = json.getAsJsonObject("appGifts")

        val paymentUrl = general.getAsJsonPrimitive("payment_url")?.asString ?: ""
        val asMod = general.getAsJsonPrimitive("AS_mod")?.asBoolean ?: false
        val units = parseAppInfo(categories, "units") { id, unit ->
            AppInfo.Unit(
                id = id,
                name = unit.uppercase()
            )
        }
        val servicesCategories = parseAppInfo(categories, "services_categories") { id, category ->
            AppInfo.ServiceCategory(
                id = id,
                name = category
            )
        }
        val faqCategories = parseAppInfo(categories, "faq_categories") { id, category ->
            AppInfo.FaqCategory(
                id = id,
                name = category
            )
        }
        val work = parseTechWork(techWork)
        val game = parseGame(nyGame)
        val shareAppInfo = if (shareApp != null) parseShareApp(shareApp) else null
        val isDiscountsEnabled = if (discounts != null)
            // An unreadable flag (null) is treated the same as a missing block, so the feature
            // stays off.
            parseEnabled(discounts) ?: false
        else false
        val isInviteFriendEnabled = if (inviteFriend != null)
            parseEnabled(inviteFriend) ?: false
        else false
        val puzzleGame =
            if (puzzles != null) parsePuzzleGame(puzzles) else null
        val isAppGiftsEnabled = if (appGifts != null)
            parseEnabled(appGifts) ?: false
        else false

        // The arguments are positional, so their order must follow the AppInfo constructor.
        return AppInfo(
            paymentUrl,
            asMod,
            units,
            servicesCategories,
            faqCategories,
            work,
            game,
            shareAppInfo,
            isDiscountsEnabled,
            isInviteFriendEnabled,
            puzzleGame,
            isAppGiftsEnabled
        )
    }

    // Null when the "isEnabled" flag cannot be read
    private fun parseEnabled(block: JsonObject): Boolean? =
        try {
            // A missing key gives false, but a value that cannot be read as a boolean throws and
            // becomes null.
            block.getAsJsonPrimitive("isEnabled")?.asBoolean ?: false
        } catch (e: Exception) {
            null
        }

    companion object {

        // A field that fails to parse becomes null
        private fun parseInviteStatus(json: JsonObject): Triple<Int?, String?, String?> {
            val status = try {
                // A missing field gives 0 or "", while a value that cannot be read gives null, so
                // callers can tell the two apart.
                json.getAsJsonPrimitive("status_http")?.asInt ?: 0
            } catch (e: Exception) {
                null
            }
            val message = try {
                json.getAsJsonPrimitive("message")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            val description = try {
                json.getAsJsonPrimitive("description")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            return Triple(
                first = status,
                second = message,
                third = description
            )
        }
    }
}
