/*
 * Checks how ArgsReplyHandler turns each kind of reply into the result passed to its callback.
 */
package app.channel

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ArgsReplyHandlerTest {
    /**
     * Collects the callback's results and requires exactly one, so a handler that calls back twice
     * or never fails here.
     */
    private fun outcome(reply: Any?): Result<Any?> {
        val received = mutableListOf<Result<Any?>>()
        ArgsReplyHandler({ received += it }, "test.channel", 0).onMessage(reply)
        return received.single()
    }

    @Test
    fun decodesEachKindOfReply() {
        assertEquals(Unit, outcome(emptyList<Any?>()).getOrThrow())
        // A one-element reply still yields Unit, so the value it carries is dropped.
        assertEquals(Unit, outcome(listOf(42)).getOrThrow())
        val error = outcome(listOf("E1", "bad input", null)).exceptionOrNull() as FlutterError
        assertEquals(listOf("E1", "bad input", null), listOf(error.code, error.message, error.details))
        val channelError = outcome("not a list").exceptionOrNull() as FlutterError
        assertEquals("channel-error", channelError.code)
        assertTrue(channelError.message!!.contains("test.channel"))
    }
}
