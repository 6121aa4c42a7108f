/*
 * Builds the channel-error failure whose message names the channel that could not be reached.
 */
package app.errors

import app.channel.FlutterError

/** Builds the failure for a reply that is not a list: the channel could not be reached. */
object ErrorFactory {
    fun create(channelName: String) =
        FlutterError("channel-error", "Unable to reach channel '$channelName'.", "")
}
