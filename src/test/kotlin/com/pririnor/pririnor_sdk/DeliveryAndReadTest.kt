package com.pririnor.pririnor_sdk

import android.app.Application
import com.dalnonor.intouch.AppTestRunner
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.exceptions.MissedConnectionException
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import com.pririnor.pririnor_sdk.exceptions.UnknownFieldSetException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.chat.ChatServer
import java.io.File

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class DeliveryAndReadTest {

    /**
     * JUnit makes a new instance for every test method, so each test builds and flushes its own
     * SDK here.
     */
    private val chat = newChat()

    @After
    fun stop() = runBlocking<Unit> { chat.stop() }

    /**
     * start gives null when refused, and the !! turns that into a failure at this point rather
     * than later.
     */
    private suspend fun connect(): String =
        chat.start()!!.also { chat.connectionStatus.await { it == ConnectionState.CONNECTED } }

    @Test
    fun messageWithoutConnectionIsNotDeliveredUntilResent() = runBlocking<Unit> {
        val key = connect()
        chat.stop()
        // Waiting for CLOSED makes sure the message goes out with no socket, the case that must
        // fail.
        chat.connectionStatus.await { it == ConnectionState.CLOSED }
        chat.sendMessage("Алло")
        // The await hands back the whole list; single also proves the failed send left exactly one
        // message.
        val failed = chat.messages.await { list -> list.any { it.status == DeliveryStatus.NOT_DELIVERED } }.single()
        assertTrue(chat.error.value is MissedConnectionException)

        // Starting again with the old key resumes the same client on the server, which is why
        // ChatServer.client(key) later sees the resent text.
        chat.start(key)
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }
        chat.resendMessage(failed)
        val delivered = chat.messages.await { list -> list.any { it.status == DeliveryStatus.DELIVERED } }.single()
        // Resending keeps the local id instead of adding a second message.
        assertEquals(failed.id, delivered.id)
        assertEquals(listOf("Алло"), ChatServer.client(key).messages.map { it.text })
    }

    @Test
    fun attachmentIsUploadedBeforeItsMessage() = runBlocking<Unit> {
        connect()
        val bytes = byteArrayOf(1, 2, 3, 4)
        val file = File.createTempFile("screen shot", ".png").apply { writeBytes(bytes) }
        chat.sendMessage("Скриншот ошибки", AttachedFile(file.path, "image/png"))

        val message = chat.messages.await { list -> list.any { it.status == DeliveryStatus.DELIVERED } }.single()
        val attachment = message.attachments!!.single()
        assertTrue(attachment.link, attachment.link.startsWith("https://${ChatServer.FILES_HOST}/files/"))
        // The SDK removes the local file once it is uploaded.
        assertFalse(file.exists())
        // Downloading the link gives back the same four bytes, so the upload stored the file's
        // content.
        val body = OkHttpClient().newCall(Request.Builder().url(attachment.link).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(bytes, body)
    }

    @Test
    fun fetchedMessagesKeepTheServersReadState() = runBlocking<Unit> {
        val key = connect()
        chat.stop()
        chat.connectionStatus.await { it == ConnectionState.CLOSED }
        ChatServer.operatorSays("Вы здесь?", key)

        assertEquals(key, chat.start(key))
        chat.connectionStatus.await { it == ConnectionState.CONNECTED }
        chat.fetchMessages()
        // A message the operator wrote while the client was offline comes back unread when
        // fetched.
        assertEquals(ReadStatus.UNREAD, chat.messages.await { it.isNotEmpty() }.single().read)
        chat.read()
        // read reports to the server, which then holds 1 in the message's read field.
        assertEquals(1, ChatServer.client(key).messages.single().read)
        chat.fetchNewMessages()
        chat.messages.await { it.single().read == ReadStatus.READ }
    }

    @Test
    fun clientParamsMustNameKnownFields() = runBlocking<Unit> {
        val key = connect()
        chat.sendClientParams(fieldSet = mapOf(1 to "12345", 99 to "?"))
        // Field 99 is not known to the server, so the call is refused and the error names only
        // that field.
        assertEquals(listOf(99), (chat.error.value as UnknownFieldSetException).unknownFields)
        chat.sendClientParams("Иван", "+79990001122", mapOf(1 to "12345"))
        // The server keeps field ids as string keys beside name and phone, and 99 is absent.
        assertEquals(mapOf("1" to "12345", "name" to "Иван", "phone" to "+79990001122"), ChatServer.client(key).params)
    }

    @Test
    fun refusedStartIsReported() = runBlocking<Unit> {
        val stranger = newChat(chatSettings(authToken = "unknown"))
        assertNull(stranger.start())
        val error = stranger.error.value as NetworkException
        assertEquals(401, error.errorCode)
        assertEquals("Unknown widget token", error.message)
    }
}
