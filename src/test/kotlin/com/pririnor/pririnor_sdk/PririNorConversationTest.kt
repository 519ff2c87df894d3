/*
 * Runs a whole conversation: the client writes, the operator types and answers, then the local
 * store is flushed. A second SDK started with the same key then fetches the history back from the
 * server.
 */
package com.pririnor.pririnor_sdk

import android.app.Application
import com.dalnonor.intouch.AppTestRunner
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.chat.ChatServer

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PririNorConversationTest {

    @Test
    fun conversationWithTheOperator() = runBlocking<Unit> {
        val chat = newChat()
        // A refused start fails with the SDK's own error as the cause, so the report shows why.
        val key = chat.start() ?: throw AssertionError(chat.error.value.toString(), chat.error.value)
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }

        chat.sendMessage("Здравствуйте, пропал интернет")
        val sent = chat.messages.await { list -> list.any { it.status == DeliveryStatus.DELIVERED } }.single()
        assertEquals(MessageType.IN, sent.type)
        val received = ChatServer.client(key).messages.single()
        assertEquals("Здравствуйте, пропал интернет", received.text)
        // Ids cross over: the server keeps the client's id as remoteId, and the client keeps the
        // server's id as realId.
        assertEquals(sent.id, received.remoteId)
        assertEquals(received.id, sent.realId)

        ChatServer.operatorTypes(true, key)
        val operator = chat.operator.await { it?.typing == true }!!
        assertEquals("Анна", operator.name)
        ChatServer.operatorSays("Добрый день! Перезагрузите роутер", key)
        // The newest message comes first, so the answer is at index 0; the fetched history keeps
        // the same order.
        val answer = chat.messages.await { it.size == 2 }.first()
        assertEquals(MessageType.OUT, answer.type)
        assertEquals("Добрый день! Перезагрузите роутер", answer.text)

        chat.flushAll()
        chat.messages.await { it.isEmpty() }
        // fresh = false keeps this SDK from flushing again, and the key is passed to start so it
        // resumes the same client.
        val reopened = newChat(fresh = false)
        assertEquals(key, reopened.start(key))
        reopened.connectionStatus.await { it == ConnectionState.CONNECTED }
        reopened.fetchMessages()
        val history = reopened.messages.await { it.size == 2 }
        assertEquals(listOf(answer.text, sent.text), history.map { it.text })
        assertTrue(history.all { it.status == DeliveryStatus.DELIVERED })
        // After the fetch the operator's name is known again without any new operator event.
        assertEquals("Анна", reopened.operator.value?.name)
        reopened.stop()
    }
}
