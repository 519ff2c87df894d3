/*
 * Converts a network client field into the domain CustomField, parsing its type string through
 * FieldType.fromString and copying the rest unchanged.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.datasource.network.models.ClientFieldDto
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.FieldType

internal fun ClientFieldDto.toDomain(): CustomField {
    return CustomField(
        id = id,
        name = name,
        type = FieldType.fromString(type),
        value = value
    )
}
