// Stand-in for the CloudPayments SDK's API client (ru.cloudpayments.sdk.api.CloudpaymentsApi), which
// is not served: the app only builds it with its public id.
package ru.cloudpayments.sdk.api

/**
 * The payment service's client for one merchant.
 */
class CloudpaymentsApi(val publicId: String)
