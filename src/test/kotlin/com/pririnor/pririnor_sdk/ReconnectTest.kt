/*
 * Checks that a dropped socket is reopened and that reconnecting stops after the configured
 * attempts. The SDK allows 2 attempts with a reconnectTimeout of 100. ChatServer counts the
 * sockets each client opened and can refuse new ones.
 */
package com.pririnor.pririnor_sdk

import android.app.Application
import com.dalnonor.intouch.AppTestRunner
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.chat.ChatServer

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ReconnectTest {

    private val chat = newChat(chatSettings().apply { attemptsToReconnect = 2; reconnectTimeout = 100 })

    @After
    fun stop() = runBlocking<Unit> {
        // refuseSockets is a flag on the shared ChatServer object, so it is reset here or it would
        // still hold in the next test.
        ChatServer.refuseSockets = false
        chat.stop()
    }

    @Test
    fun droppedSocketIsReopened() = runBlocking<Unit> {
        val key = chat.start()!!
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }
        ChatServer.dropSockets(key)
        // Polls the server's count because the status may still read CONNECTED from before the
        // drop.
        withTimeout(10_000) { while (ChatServer.client(key).socketsOpened < 2) delay(50) }
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }

        ChatServer.operatorSays("Связь восстановлена", key)
        assertEquals("Связь восстановлена", chat.messages.await { it.isNotEmpty() }.single().text)
    }

    @Test
    fun reconnectingGivesUpAfterTheAttempts() = runBlocking<Unit> {
        val key = chat.start()!!
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }
        ChatServer.refuseSockets = true
        ChatServer.dropSockets(key)
        val error = chat.error.await { it is NetworkException } as NetworkException
        assertEquals("Can't reconnect to the server", error.message)
        chat.connectionStatus.await { it == ConnectionState.CLOSED }
        // Only the first socket was ever opened; the refused attempts did not add to the count.
        assertEquals(1, ChatServer.client(key).socketsOpened)
    }
}
