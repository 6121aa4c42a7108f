/*
 * Feeds canned replies to HostApiHandler and ArgsReplyHandler and prints each outcome their
 * callbacks receive.
 */
package app.example

import app.channel.ArgsReplyHandler
import app.channel.FlutterError
import app.channel.HostApiHandler

/**
 * Does the messenger's part: hands each handler the replies the other side would send, and prints
 * the outcome that reaches the callback.
 */
fun main() {
    // Builds a labelled callback that prints a success value, or a FlutterError's code, message
    // and details.
    fun printer(label: String): (Result<Any?>) -> Unit = { result ->
        val error = result.exceptionOrNull()
        println(
            when (error) {
                null -> "$label -> success: ${result.getOrNull()}"
                is FlutterError -> "$label -> failure: ${error.code}, ${error.message}, ${error.details}"
                else -> "$label -> failure: $error"
            },
        )
    }
    val channel = "demo.channel"
    val error = listOf("E1", "bad input", "details")
    // Pairs each case number with a reply: empty, error and non-list replies under case 0, and
    // single-value lists under cases 12, 16 and 20.
    val hostReplies = listOf(
        0 to emptyList<Any?>(), 0 to error, 0 to "not a list",
        12 to listOf("v=0"), 16 to listOf(true), 16 to listOf(null), 20 to listOf(listOf("a", "b")),
    )
    for ((case, reply) in hostReplies) {
        HostApiHandler(printer("host case $case, reply $reply"), channel, case).reply(reply)
    }
    // ArgsReplyHandler is given the same empty, error and non-list replies through onMessage
    // rather than reply.
    for (reply in listOf(emptyList<Any?>(), error, "not a list")) {
        ArgsReplyHandler(printer("args reply $reply"), channel, 0).onMessage(reply)
    }
}
