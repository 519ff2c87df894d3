package com.yandex.pay.core.data

/**
 * An unrecoverable failure of the flow, with the refusal that caused it.
 */
public class Error(public val code: ValidationResult)
