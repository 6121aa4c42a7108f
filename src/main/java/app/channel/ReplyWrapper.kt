/*
 * Wraps a reply's FlutterError in a failed Result for the callback.
 */
package app.channel

/** Turns the error of a reply into the failed result handed to the callback. */
object ReplyWrapper {
    fun wrapError(error: FlutterError): Result<Any?> = Result.failure(error)
}
