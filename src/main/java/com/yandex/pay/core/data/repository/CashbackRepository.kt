/*
 * Fetches the merchant's button cashback and hands the callback a whole percent parsed from the
 * API's decimal string, or the failure.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.Merchant

internal class CashbackRepository(
    private val xplatApiProvider: () -> XPlatApi,
    private val merchant: Merchant
) {
    private val api: XPlatApi get() = xplatApiProvider.invoke()

    private fun String.toPercentResult(): Result<Int> {
        return try {
            // Moves the decimal point two places right, so "0.05" becomes 5; any fraction left, as
            // in "0.055", is dropped by toInt.
            Result.success(this.toDouble().toBigDecimal().movePointRight(2).toInt())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    fun getButtonCashback(completion: (Result<Int>) -> Unit) {
        api.buttonCashback(merchant) { result ->
            if (result.exceptionOrNull() != null) {
                completion(Result.failure(result.exceptionOrNull()!!))
            } else {
                completion(result.getOrThrow().toPercentResult())
            }
        }
    }
}
