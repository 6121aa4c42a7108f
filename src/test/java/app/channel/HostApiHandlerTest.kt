/*
 * Checks HostApiHandler's decoding of replies for several case numbers, covering success values,
 * error triples and malformed replies.
 */
package app.channel

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class HostApiHandlerTest {
    /**
     * Returns every result the callback receives rather than a single one, so a test can also see
     * how many calls were made.
     */
    private fun outcomes(case: Int, reply: Any?): List<Result<Any?>> {
        val received = mutableListOf<Result<Any?>>()
        HostApiHandler({ received += it }, "test.channel", case).reply(reply)
        return received
    }

    private fun error(result: Result<Any?>) = result.exceptionOrNull() as FlutterError

    @Test
    fun successCarriesTheValueOfEachCall() {
        assertEquals(listOf(Result.success<Any?>(Unit)), outcomes(0, emptyList<Any?>()))
        assertEquals(listOf(Result.success<Any?>("v=0")), outcomes(12, listOf("v=0")))
        // Under case 12 a null value is a success, unlike cases 16 and 20 below.
        assertEquals(listOf(Result.success<Any?>(null)), outcomes(12, listOf(null)))
        assertEquals(listOf(Result.success<Any?>(true)), outcomes(16, listOf(true)))
        assertEquals(listOf(Result.success<Any?>(listOf("a", "b"))), outcomes(20, listOf(listOf("a", "b"))))
    }

    @Test
    fun errorReplyFailsWithItsCodeMessageAndDetails() {
        val error = error(outcomes(5, listOf("E1", "bad input", "why")).single())
        assertEquals(listOf("E1", "bad input", "why"), listOf(error.code, error.message, error.details))
    }

    @Test
    fun malformedRepliesFail() {
        // A non-list reply and a null reply both count as the channel being unreachable.
        for (reply in listOf("not a list", null)) {
            val error = error(outcomes(3, reply).single())
            assertEquals("channel-error", error.code)
            assertTrue(error.message!!.contains("test.channel"))
        }
        for (case in listOf(16, 20)) {
            assertEquals("null-error", error(outcomes(case, listOf(null)).single()).code)
        }
        val received = mutableListOf<Result<Any?>>()
        // A three-element reply whose code is not a string throws from reply itself, before any
        // result reaches the callback.
        assertFailsWith<ClassCastException> {
            HostApiHandler({ received += it }, "test.channel", 0).reply(listOf(1, "m", null))
        }
        assertTrue(received.isEmpty())
    }
}
