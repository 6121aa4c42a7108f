/*
 * Turns a reply arriving on a binary channel into an outcome for a waiting ReplyCallback.
 * ArgsReplyHandler is built with the callback, a channel name and a case index, and its onMessage
 * inspects the reply once. A success reply goes to ChannelSender.sendValue with Unit. An error
 * reply or an unreachable channel is wrapped by ReplyWrapper.wrapError and passed to
 * ChannelSender.sendResult. The channel name feeds only the unreachable-channel error built by
 * ErrorFactory.
 */
package app.channel

import app.errors.ErrorFactory

/**
 * Holds three values: the callback that receives the outcome, the channel name used when the reply
 * is not a list, and caseIndex, which only chooses a branch of the when in onMessage. Each
 * onMessage call ends in one ChannelSender call made for callback.
 */
class ArgsReplyHandler(
    private val callback: ReplyCallback,
    private val channelName: String,
    private val caseIndex: Int,
) : BinaryHandler {

    // A list reply with more than one element carries an error code, message and details;
    // otherwise the call succeeded. Any other reply means the channel could not be reached.
    override fun onMessage(message: Any?) {
        // Every branch, 0 through 12 and else, runs the same steps, so caseIndex does not change
        // the outcome: a reply of [] gives the same Unit success with caseIndex 0 as with
        // caseIndex 12.
        when (caseIndex) {
            0 -> {
                // The error path requires at least three elements, with message[0] and message[1]
                // of type String and message[2] a String or null; other element types fail the
                // cast with ClassCastException before anything is sent.
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        // For example, ["not_found", "no such item", null] has size 3, so it
                        // becomes a FlutterError with code not_found, message no such item and
                        // null details, and that error is wrapped before being sent.
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        // Size 0 or 1 counts as success: [] and [null] both land here, and the
                        // single element, if any, is never read.
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        // Returning here stops sendResult below from also running, so the callback
                        // is answered once. It also makes this branch of the if yield no value,
                        // which leaves reply typed by ReplyWrapper.wrapError.
                        return
                    }
                } else {
                    // A null message, a Map or a bare String all take this path, since only List
                    // instances are inspected.
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                // Only the error paths reach this line; the success path has already returned.
                ChannelSender.sendResult(reply, callback)
            }
            1 -> {
                // The classification matches branch 0: the list size alone separates success from
                // error, and element values matter only once the size exceeds 1.
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        // For instance, [42] has size 1 and is reported as success with Unit; the
                        // 42 is dropped.
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            2 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    // The unreachable-channel error is built from the channelName given at
                    // construction, so every branch reports the same channel regardless of
                    // caseIndex.
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            3 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                // Each onMessage call makes exactly one of sendValue or sendResult, never both and
                // never neither, unless a cast throws first.
                ChannelSender.sendResult(reply, callback)
            }
            4 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            5 -> {
                val reply = if (message is List<*>) {
                    // Only a size above 1 triggers the error path, so a one-element list holding
                    // an error-like string such as ["oops"] is still treated as success.
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                // The callback receives the wrapped error here, not the raw FlutterError;
                // ReplyWrapper.wrapError is applied on both error paths before sending.
                ChannelSender.sendResult(reply, callback)
            }
            6 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            7 -> {
                // Nothing in this handler changes between calls, so the same instance classifies
                // each reply independently.
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            8 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                // With caseIndex 8, a reply of 5, which is not a list, ends here carrying
                // ErrorFactory.create(channelName).
                ChannelSender.sendResult(reply, callback)
            }
            9 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            10 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            11 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            12 -> {
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                ChannelSender.sendResult(reply, callback)
            }
            else -> {
                // The else branch covers every other caseIndex, such as -1 or 13, with the same
                // handling as the numbered branches.
                val reply = if (message is List<*>) {
                    if (message.size > 1) {
                        ReplyWrapper.wrapError(
                            FlutterError(
                                message[0] as String, message[1] as String, message[2] as String?,
                            ),
                        )
                    } else {
                        ChannelSender.sendValue(
                            Unit, callback,
                        )
                        return
                    }
                } else {
                    ReplyWrapper.wrapError(
                        ErrorFactory.create(channelName),
                    )
                }
                // As in every branch, this sends a wrapped error: either a FlutterError taken from
                // the reply list or the channel error from ErrorFactory.
                ChannelSender.sendResult(reply, callback)
            }
        }
    }
}
