/*
 * Decodes the user-profile reply. The inherited fromJSON parses status and code first. Only when
 * that succeeds are name, uid and optional avatar URLs read from the data map. name and uid are
 * required, while a missing avatar leaves both URLs null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class UserProfileResponse (
    status: String,
    code: Int,
    val name: String, val uid: String, val hiDpiUrl: String?, val loDpiUrl: String?
): BaseNetworkResponse (status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(
            json: JSONItem
        ): Result<UserProfileResponse> {
            // fromJSON is the inherited BaseNetworkResponse parser, and its failure short-circuits
            // the flatMap.
            return fromJSON(json).flatMap { baseResponse ->
                decodeJSONItem(json) {
                    val data = it.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    val name = data.tryGetString("name")
                    val uid = data.tryGetString("uid")
                    // A missing or undefined avatar becomes null. Both URLs then resolve to null
                    // through the safe calls.
                    val avatar = undefinedToNull(
                        data.get("avatar")?.castAsMapJSONItem()
                    )
                    // Each URL is optional on its own, so an avatar with only lodpiUrl yields a
                    // null hiDpiUrl.
                    val hiDpiUrl = undefinedToNull(avatar?.getString("hidpiUrl"))
                    val lowDpiUrl = undefinedToNull(avatar?.getString("lodpiUrl"))
                    UserProfileResponse(
                        status = baseResponse.status,
                        code = baseResponse.code,
                        name = name,
                        uid = uid,
                        hiDpiUrl = hiDpiUrl,
                        loDpiUrl = lowDpiUrl
                    )
                }
            }
        }
    }
}
