/*
 * Delivers a reply's outcome to its callback, first wrapping a plain value as a success.
 */
package app.channel

/** Hands the outcome of a reply to its callback. */
object ChannelSender {
    fun sendValue(value: Any?, callback: ReplyCallback) = callback(Result.success(value))

    fun sendResult(result: Result<Any?>, callback: ReplyCallback) = callback(result)
}
