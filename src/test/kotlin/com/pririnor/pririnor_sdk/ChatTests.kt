package com.pririnor.pririnor_sdk

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import stubs.chat.ChatServer

/** The SDK's settings for the chat stand-in: its widget token and host names. */
fun chatSettings(authToken: String = "intouch-chat") = Settings(
    authToken = authToken,
    baseHost = "https://${ChatServer.REST_HOST}",
    wsHost = "wss://${ChatServer.WS_HOST}",
    storageHost = "https://${ChatServer.FILES_HOST}",
)

/** A new SDK as the app makes it; with [fresh], the stored client key and messages are gone first. */
fun newChat(settings: Settings = chatSettings(), fresh: Boolean = true): IPririNor =
    PririNor.create(settings, RuntimeEnvironment.getApplication()).also { if (fresh) runBlocking { it.flushAll() } }

/** The first value of the flow that [predicate] accepts, waiting up to 10 s for it. */
suspend fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = withTimeout(10_000) { first(predicate) }
