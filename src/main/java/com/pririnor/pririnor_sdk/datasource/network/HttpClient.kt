/*
 * Builds the single Ktor client the repositories use for REST calls, on the platform's engine.
 * Requests are typed resource classes with paths relative to the base host, and bodies go through
 * the shared Json format. Traffic is logged through Napier at the level set in Settings.
 */
package com.pririnor.pririnor_sdk.datasource.network

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.utils.format
import com.pririnor.pririnor_sdk.datasource.utils.httpEngine
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.serialization.kotlinx.json.json

/**
 * The client of the REST API at settings.baseHost: resources as paths, JSON bodies in the shared
 * format, and replies other than 2xx thrown as Ktor's response exceptions, which the repositories
 * turn into NetworkResult.Error.
 */
internal fun HttpClient(settings: Settings) = io.ktor.client.HttpClient(httpEngine()) {
    // A 3xx, 4xx or 5xx then throws RedirectResponseException, ClientRequestException or
    // ServerResponseException, instead of returning the response.
    expectSuccess = true
    // Lets requests name typed resource classes whose paths resolve against the default url below.
    install(Resources)
    install(ContentNegotiation) {
        // The same Json used for socket frames, so unknown keys in replies are skipped here too.
        json(format)
    }
    install(Logging) {
        logger = object : Logger {
            // Every log line goes to Napier at info level under the HttpClient tag.
            override fun log(message: String) = Napier.i(message, tag = "HttpClient")
        }
        level = settings.logLevel
    }
    defaultRequest {
        // Every request that gives only a path is sent to this host.
        url(settings.baseHost)
    }
}
