/*
 * Declares the reply callback type and the interface that receives binary-channel messages.
 */
package app.channel

/** The callback that receives the outcome of one reply. */
typealias ReplyCallback = (Result<Any?>) -> Unit

/** Receives one message arriving on a binary channel. */
interface BinaryHandler {
    fun onMessage(message: Any?)
}
