/*
 * Implements ApiService on a Ktor HttpClient, with typed resource classes giving each URL and the
 * widget token read from Settings on each call. messages is the only GET; the other five calls are
 * POSTs. sendClientParams, inbox and read send JSON bodies, and uploadAttach sends multipart form
 * data. Every method hands the response back without checking its status.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.ReadRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import com.pririnor.pririnor_sdk.datasource.network.resources.Inbox
import com.pririnor.pririnor_sdk.datasource.network.resources.Messages
import com.pririnor.pririnor_sdk.datasource.network.resources.Read
import com.pririnor.pririnor_sdk.datasource.network.resources.SendClientParams
import com.pririnor.pririnor_sdk.datasource.network.resources.StarResource
import com.pririnor.pririnor_sdk.datasource.network.resources.UploadAttach
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.datetime.Instant

internal class ApiServiceImpl(private val httpClient: HttpClient, private val settings: Settings) : ApiService {

    override suspend fun start(clientId: String?): HttpResponse {
        // clientId may be null, in which case the start resource is built with only the token.
        return httpClient.post(StarResource(settings.authToken, clientId))
    }

    override suspend fun messages(clientId: String, lastMessageDate: Instant?): HttpResponse {
        // The Instant is reduced to whole epoch seconds, so 10.9 s after the epoch is sent as 10;
        // a null date stays null.
        return httpClient.get(Messages(clientId, settings.authToken, lastMessageDate?.epochSeconds)).body()
    }

    override suspend fun sendClientParams(request: SendClientParamsRequestDto): HttpResponse {
        return httpClient.post(SendClientParams()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    override suspend fun inbox(request: InboxRequestDto): HttpResponse {
        return httpClient.post(Inbox()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    override suspend fun read(clientId: String): HttpResponse {
        return httpClient.post(Read()) {
            contentType(ContentType.Application.Json)
            // Unlike the other JSON calls, this body is built here from the stored token and the
            // clientId rather than passed in by the caller.
            setBody(ReadRequestDto(settings.authToken, clientId))
        }
    }

    override suspend fun uploadAttach(attachment: IAttachment): HttpResponse {
        return httpClient.post(UploadAttach()) {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // Here the token travels as a form field, whereas start and messages pass
                        // it to their resource objects.
                        append(key = "[]widget_token", value = settings.authToken)
                        append(
                            key = "[]attachments",
                            value = attachment.byteArray,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, attachment.mimeType)
                                // The part's Content-Length comes from fileSize, not from the
                                // length of byteArray, so the two must agree.
                                append(HttpHeaders.ContentLength, attachment.fileSize.toString())
                                // Spaces in the original name become underscores, so "my
                                // photo.png" is sent as filename="my_photo.png"; other characters
                                // pass unchanged.
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=\"${attachment.originalName.replace(" ", "_")}\""
                                )
                            }
                        )
                    }
                )
            )
        }
    }
}
