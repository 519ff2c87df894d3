/*
 * Generic serializable wrapper whose only field, data, holds a value of type T.
 */
package com.yandex.pay.core.models.dto

import kotlinx.serialization.Serializable

@Serializable
public class Payload<T>(
    public val data: T,
)
