/*
 * Declares the interface through which the messenger delivers each call's reply.
 */
package app.messenger

/** Receives the reply of one call; the messenger calls [reply] with it. */
interface ReplyHandler {
    fun reply(message: Any?)
}
