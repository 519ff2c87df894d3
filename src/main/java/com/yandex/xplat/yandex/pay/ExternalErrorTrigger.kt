/*
 * Labels for the source of an error; DiehardBackendApi retags internal_sdk errors as diehard.
 */
package com.yandex.xplat.yandex.pay

/**
 * Which side raised an error: the SDK itself or one of the backends.
 */
enum class ExternalErrorTrigger {
    internal_sdk,
    mobile_backend,
    diehard,
}
