/*
 * Sends one chat message and checks that its status stays at "delivered" when the socket's
 * delivery notice gets ahead of the send's own answer. The test keeps the main looper busy by hand
 * to force that order. It runs the main thread's tasks one at a time until the chat server holds
 * the message. It then stops running them until the server marks the message with status 2.
 * Finally it lets both events play out and checks which status text is left on screen.
 */
package com.dalnonor.intouch.ui

import android.os.Looper
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.startSignedIn
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import java.time.Duration

/** The chat with an operator, against the chat stand-in. */
@RunWith(AppTestRunner::class)
class ChatTest {

    @Test
    fun deliveredMessageStaysDelivered() {
        startSignedIn()
        // ChatServer is shared by the JVM, so a client from an earlier test may exist; client()
        // throws when none does, giving null here.
        val before = runCatching { ChatServer.client() }.getOrNull()
        tap("tabSupport")
        tap("vChat")
        // the chat sends only once its socket is connected, after which it fetches the conversation
        waitFor { runCatching { ChatServer.client().let { it !== before && it.fetches > 0 } }.getOrDefault(false) }
        type("etChatMessage", "Не работает интернет")
        // performClick instead of tap, since tap would idle the main looper and run the send's
        // answer at once.
        find("ivSendMessageBtn")!!.performClick()
        // the main thread, busy as at a cold start, runs the send but not yet its answer: the socket tells of the delivery first
        val main = shadowOf(Looper.getMainLooper())
        // A 10 s deadline, in nanoseconds.
        val end = System.nanoTime() + 10_000_000_000
        while (ChatServer.client().messages.none { it.status == 2 } && System.nanoTime() < end) {
            // Main-thread tasks run only until the server holds the message; after that the thread
            // is left waiting, so the delivery status (2) comes before the send's answer.
            if (ChatServer.client().messages.isEmpty() && !main.isIdle) main.runOneTask() else Thread.sleep(5)
        }
        // Gives the socket's delivery event real time to queue on the main thread.
        Thread.sleep(500)
        waitFor { texts().any { it.endsWith("· Доставлено") || it.endsWith("· Отправлено") } }
        // About one second of looper and real time, so any late answer to the send is applied
        // before the check.
        repeat(10) { main.idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        // Delivered must be shown and sent must not: the later answer must not take the status
        // back to "sent".
        assertTrue(texts().toString(), texts().any { it.endsWith("· Доставлено") } && texts().none { it.endsWith("· Отправлено") })
    }
}
