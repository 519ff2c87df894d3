/*
 * Checks how JSON socket frames become SocketEvent values and back: a bare string, an action with
 * its data, a confirmation by event id, and anything else.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.ConfirmEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import com.pririnor.pririnor_sdk.datasource.utils.socketEventDeserialize
import com.pririnor.pririnor_sdk.datasource.utils.socketEventSerialize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SocketEventParsingTest {

    @Test
    fun framesBecomeTheirEvents() {
        // A bare JSON string becomes a Simple event.
        assertEquals(SocketEvent.Simple("pong"), socketEventDeserialize("\"pong\""))
        // The extra key has no place in MessageEvent and does not stop the parse.
        assertEquals(
            SocketEvent.Action("message", MessageEvent(7, "Привет", 100, null, null, "0b7c7a5e-3c1a-4e1f-9d53-1f4f3b1c2d3e", 1)),
            socketEventDeserialize("""{"action_name":"message","data":{"id":7,"text":"Привет","sent_at":100,"attachments":null,"remote_id":"0b7c7a5e-3c1a-4e1f-9d53-1f4f3b1c2d3e","type":1,"extra":0}}"""),
        )
        assertEquals(SocketEvent.Action("change operator", ChangeOperator("Анна")), socketEventDeserialize("""{"action_name":"change operator","data":{"name":"Анна"}}"""))
        assertEquals(SocketEvent.Action("change operator_typing", ChangeOperatorTyping(true)), socketEventDeserialize("""{"action_name":"change operator_typing","data":{"status":true}}"""))
        // An object with only event_id becomes an ID event carrying a ConfirmEvent with the same
        // id.
        assertEquals(SocketEvent.ID("e1", ConfirmEvent("e1")), socketEventDeserialize("""{"event_id":"e1"}"""))
        // A shape that matches none of these gives Unknown instead of throwing.
        assertTrue(socketEventDeserialize("""{"status":"ok"}""") is SocketEvent.Unknown)
        // An action with no data is written without a data key.
        assertEquals("""{"action_name":"ping"}""", socketEventSerialize(SocketEvent.Action("ping")))
    }

    @Test
    fun unknownActionsAndIncompleteMessagesAreRefused() {
        // An action name with no known event type throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { socketEventDeserialize("""{"action_name":"rating","data":{}}""") }
        // A message lacking attachments, remote_id and type is refused; the test requires only
        // that some exception is thrown.
        assertThrows(Exception::class.java) { socketEventDeserialize("""{"action_name":"message","data":{"id":7,"text":"Привет","sent_at":100}}""") }
    }
}
