/*
 * Carries an external failure's kind, optional numeric code, optional status and message.
 */
package com.yandex.xplat.yandex.pay

open class ExternalError(val kind: ExternalErrorKind, val code: Int?, val status: String?, val message: String) {
}
