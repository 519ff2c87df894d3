// Stand-in for the CloudPayments SDK's entry point (ru.cloudpayments.sdk.configuration.CloudpaymentsSDK),
// which is not served.
package ru.cloudpayments.sdk.configuration

import ru.cloudpayments.sdk.api.CloudpaymentsApi

object CloudpaymentsSDK {

    /**
     * The API client of the merchant with this public id.
     */
    @JvmStatic
    fun createApi(publicId: String): CloudpaymentsApi = CloudpaymentsApi(publicId)
}
