package com.yandex.xplat.yandex.pay

/**
 * An error answer of the mobile backend; a 401 counts as an authorization error.
 */
open class MobileBackendApiError(response: MobileBackendErrorResponse) : NetworkServiceError(
    if (response.code == 401) ExternalErrorKind.authorization else ExternalErrorKind.network,
    ExternalErrorTrigger.mobile_backend,
    response.code,
    "Mobile backend error: ${response.code} ${response.status}: ${response.message ?: "no message"} (req_id ${response.reqID})"
)
