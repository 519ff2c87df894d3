/*
 * Body of the Diehard request that binds a new card from its encrypted data, built on top of
 * DiehardRequest's base params.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

/**
 * Binds a new card from its encrypted data; the answer holds the new binding's id.
 */
internal class NewCardBindingRequest(
    private val oauthToken: String?,
    private val serviceToken: String,
    private val hashAlgorithm: String,
    private val cardDataEncryptedBase64: String,
    private val regionId: Int
) : DiehardRequest() {
    override fun targetPath(): String {
        return "api/bind_card"
    }

    /**
     * Starts from super.innerParams() so the base fields are kept and these are added to them;
     * oauthToken may be null and is handed to putStringIfPresent as it is, and region_id is
     * written as a 32-bit int.
     */
    override fun innerParams(): MapJSONItem {
        return super.innerParams()
            .putStringIfPresent("token", oauthToken)
            .putString("service_token", serviceToken)
            .putString("hash_algo", hashAlgorithm)
            .putString("card_data_encrypted", cardDataEncryptedBase64)
            .putInt32("region_id", regionId)
    }
}
