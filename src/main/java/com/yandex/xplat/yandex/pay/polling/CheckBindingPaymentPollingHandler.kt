/*
 * Decides for each binding-payment answer whether polling is done, should go on or has failed, and
 * shows the 3-D Secure challenge at most once.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

/**
 * "success" ends the polling; "wait_for_notification" polls again, after handing a 3-D Secure page,
 * the first time one is named, to the callback. Any other status is an error.
 */
class CheckBindingPaymentPollingHandler(private val callback: ChallengeCallback) : CheckBindingPaymentPolling {
    /**
     * This state belongs to the instance, so one handler serves one binding; a reused handler
     * would never show a second challenge.
     */
    private var challengeShown = false

    /**
     * Statuses are compared exactly, including case.
     */
    override fun checkResponse(response: CheckBindingPaymentResponse): Result<PollingStep> {
        return when (response.status) {
            "success" -> resultValue(PollingStep.DONE)
            "wait_for_notification" -> {
                val redirectUrl = response.redirectUrl
                when {
                    // Waiting with no redirect, or after the page has been shown, simply polls
                    // again.
                    redirectUrl == null || challengeShown -> resultValue(PollingStep.RETRY)
                    // A redirect that does not start with an http or https scheme fails at once
                    // and is never shown; a relative URL is one example.
                    !redirectUrl.startsWith("https://") && !redirectUrl.startsWith("http://") ->
                        resultError(CardBindingServiceError.challengeInvalidRedirectUrl(response))
                    else -> try {
                        // challengeShown is set only after onChallenge returns normally, so a
                        // throwing callback leaves it false and the error result ends the polling.
                        callback.onChallenge(redirectUrl)
                        challengeShown = true
                        resultValue(PollingStep.RETRY)
                    } catch (e: Exception) {
                        // The error keeps both the response and the exception.
                        resultError(CardBindingServiceError.challengeHandlingError(response, e))
                    }
                }
            }
            else -> resultError(CardBindingServiceError.undefinedStatus(response))
        }
    }
}
