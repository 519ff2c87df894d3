/*
 * Serializable type with no properties, so it holds no response data.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
class SendClientParamsResponseDto
