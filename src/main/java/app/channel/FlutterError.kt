package app.channel

/** The error that a reply reports: its [code], [message] and [details], readable by the caller. */
class FlutterError(
    val code: String,
    override val message: String?,
    val details: Any?,
) : Throwable(message)

/** The error entries of a reply, decoded by [ArgsReplyHandler]: the same thing as [FlutterError]. */
typealias ReplyData = FlutterError
