/*
 * Typed Ktor route for /upload_attach, carrying no parameters of its own.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/upload_attach")
class UploadAttach
