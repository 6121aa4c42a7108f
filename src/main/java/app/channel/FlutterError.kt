package app.channel

/** The error that a reply reports: its [code], [message] and [details], readable by the caller. */
class FlutterError(
    val code: String,
    override val message: String?,
    val details: Any?,
) : Throwable(message)
