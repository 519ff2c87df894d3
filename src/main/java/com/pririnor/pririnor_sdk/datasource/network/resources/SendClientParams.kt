/*
 * Declares a parameterless Ktor type-safe resource for the /send_client_params path.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/send_client_params")
@Serializable
class SendClientParams
