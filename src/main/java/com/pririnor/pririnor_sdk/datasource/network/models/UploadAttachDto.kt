/*
 * Carries an attachment's file name and content path, with its encoding handled by
 * UploadAttachDtoSerializer instead of the generated serializer.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import com.pririnor.pririnor_sdk.datasource.serializers.UploadAttachDtoSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UploadAttachDtoSerializer::class)
internal class UploadAttachDto(
    val fileName:String,
    val contentPath: String
)
