package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.models.OperatorDto
import com.pririnor.pririnor_sdk.domain.entities.Operator
import com.pririnor.pririnor_sdk.utils.toUrl

/**
 * The avatar path is joined onto the storage host to form a full URL; no avatar stays null.
 */
internal fun OperatorDto.toDomain(settings: Settings): Operator {
    return Operator(
        name = name,
        avatar = avatar?.let { toUrl(listOf(settings.storageHost, it)) }
    )
}

internal fun ChangeOperator.toDomain(settings: Settings): Operator {
    return Operator(
        name = name,
        avatar = avatar?.let { toUrl(listOf(settings.storageHost, it)) }
    )
}
