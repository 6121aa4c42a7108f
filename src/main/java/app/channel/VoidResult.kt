package app.channel

/** The value that a call with no return value succeeds with. */
enum class VoidResult { INSTANCE }
