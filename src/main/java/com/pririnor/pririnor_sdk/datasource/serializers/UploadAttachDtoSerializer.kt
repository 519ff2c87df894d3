/*
 * Reads an UploadAttachDto from a JSON object by taking the object's first entry. The key becomes
 * the first constructor argument. The value's content, which must itself be JSON text for a
 * string, is decoded a second time into the second argument. Encoding is not supported.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

internal class UploadAttachDtoSerializer : KSerializer<UploadAttachDto> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = mapSerialDescriptor(serializer<String>().descriptor, serializer<String>().descriptor)

    override fun deserialize(decoder: Decoder): UploadAttachDto {
        require(decoder is JsonDecoder)
        // Any entries after the first are ignored, and an empty object makes first() throw
        // NoSuchElementException. For example, a value whose content is "\"abc\"" yields abc.
        val firstElement = decoder.decodeJsonElement().jsonObject.entries.first()
        return UploadAttachDto(firstElement.key, decoder.json.decodeFromString<String>(firstElement.value.jsonPrimitive.content))
    }

    /**
     * Writing always throws NotImplementedError, so this serializer can only decode.
     */
    override fun serialize(encoder: Encoder, value: UploadAttachDto) = throw NotImplementedError()
}
