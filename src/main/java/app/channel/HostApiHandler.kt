/*
 * Turns each reply that arrives for one Flutter API call into a Kotlin Result and hands it to a
 * callback. The messenger calls reply with the raw reply, and caseName, fixed at construction,
 * picks the branch that decides what a successful reply means. Every branch sorts the reply the
 * same way. A non-list reply becomes a failure built by ErrorFactory from channelName, a list
 * longer than one entry becomes a FlutterError failure, and a list of zero or one entry is a
 * success. Only cases 12, 16 and 20 read a value out of a success; every other caseName, including
 * values outside 0 to 28, reports Unit.
 */
package app.channel

import app.errors.ErrorFactory
import app.messenger.ReplyHandler

/**
 * Passes the reply of a Flutter API call on to [callback]. [caseName] selects which call the reply
 * belongs to, and so which kind of value a successful reply carries.
 */
class HostApiHandler(
        private val callback: (Result<Any?>) -> Unit,
        private val channelName: String,
        private val caseName: Int
) : ReplyHandler {
    /**
     * Called with the decoded reply, which may be null. On every path that does not throw,
     * callback runs exactly once. Success paths call it and return at once, and failure paths
     * store the Result in wrapped and pass it on at the end of their case. A cast or index that
     * fails inside a branch throws out of reply before callback runs, so the caller gets no Result
     * for that reply. The handler holds only its three constructor values, so nothing carries over
     * from one call to the next.
     */
    override fun reply(message: Any?) {
        // Declared without a value so that each branch must assign it before the callback(wrapped)
        // that ends its case; the compiler rejects any path that reaches that call with it
        // unassigned. Success paths never assign it, because they call callback directly and
        // return.
        val wrapped: Result<Any?>
        // The cases are tested one after another from 0 upward, and the first equal value wins;
        // the cases share nothing but the two fields they read. Case 0 reports Unit on success.
        // Example: caseName 0 with the reply listOf() gives Result.success(Unit).
        if (caseName == 0) {
            // The smart cast to List<*> guards every index below. A null reply fails this test
            // just as a reply of any other type does, so both take the ErrorFactory branch;
            // reply(null) yields a failure, never a success.
            if (message is List<*>) {
                // Length alone separates errors from results: two or more entries mean an error,
                // zero or one mean success, and the entries are not inspected first. Example:
                // listOf("only") has one entry, so case 0 reports success(Unit) even though that
                // entry is a String.
                if (message.size > 1) {
                    // The cast is checked. If entry 0 is not a String, such as the Int 7, reply
                    // throws a ClassCastException here and callback is never reached.
                    val errorCode = message[0] as String
                    // Entry 1 is cast to a non-null String, so a null entry throws here instead of
                    // producing a FlutterError with a missing message.
                    val errorMessage = message[1] as String
                    // An error reply is read by position: entries 0 and 1 must be non-null
                    // Strings and entry 2 a String or null, and
                    // all three go to FlutterError in that order. Example: listOf("c", "m", null)
                    // gives a failure built from ("c", "m", null). The same rule holds in every
                    // case below.
                    val errorDetails = message[2] as String?
                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                } else {
                    // The single entry of the reply, if there is one, is dropped; an empty list
                    // and listOf(42) both end here with Unit.
                    callback(Result.success(Unit))
                    // Without this return, control would fall through to callback(wrapped) below,
                    // which the compiler rejects because wrapped is unassigned on this path. The
                    // return also keeps callback to one call per reply.
                    return
                }
            } else {
                // A reply that is not a list, null included, gives a failure built by
                // ErrorFactory.create from channelName. Because Result.failure takes a Throwable,
                // create must return one. Example: reply("text") in case 0 fails this way.
                wrapped = Result.failure(ErrorFactory.create(channelName))
            }
            // Shared exit for both failure shapes of case 0. Only failures reach it, because the
            // success branch has already returned.
            callback(wrapped)
        } else {
            // Case 1 repeats case 0 step for step, so a change to reply handling has to be made in
            // each case separately. Example: listOf(null) has one entry and gives success(Unit);
            // the null entry is not inspected.
            if (caseName == 1) {
                if (message is List<*>) {
                    // Example: listOf("E1", "bad input", null) has three entries and leads to a
                    // failure carrying those values, while listOf("E1") alone would be a success.
                    if (message.size > 1) {
                        val errorCode = message[0] as String
                        val errorMessage = message[1] as String
                        val errorDetails = message[2] as String?
                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                    } else {
                        // The success of case 1 carries Unit, not the entry, so no data from the
                        // reply reaches the callback.
                        callback(Result.success(Unit))
                        return
                    }
                } else {
                    wrapped = Result.failure(ErrorFactory.create(channelName))
                }
                // Delivers either the FlutterError failure or the ErrorFactory failure for case 1;
                // it is never handed a success.
                callback(wrapped)
            } else {
                // Case 2 reports Unit on success. Example: reply(listOf<Any?>()) reaches the size
                // check with size 0, fails size > 1, and gives success(Unit).
                if (caseName == 2) {
                    if (message is List<*>) {
                        if (message.size > 1) {
                            val errorCode = message[0] as String
                            val errorMessage = message[1] as String
                            val errorDetails = message[2] as String?
                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                        } else {
                            callback(Result.success(Unit))
                            return
                        }
                    } else {
                        // Any non-list reply, such as a Map, lands here even if it holds fields
                        // that look like an error, because only the List type is checked.
                        wrapped = Result.failure(ErrorFactory.create(channelName))
                    }
                    callback(wrapped)
                } else {
                    // Case 3 reports Unit on success. Example: listOf("c", "m", "d") has three
                    // entries, so it takes the error branch and gives a failure built from ("c",
                    // "m", "d").
                    if (caseName == 3) {
                        if (message is List<*>) {
                            if (message.size > 1) {
                                val errorCode = message[0] as String
                                val errorMessage = message[1] as String
                                // Entry 2 may be null or a String. A value of another type, such
                                // as a Map, throws here rather than being carried into the
                                // FlutterError.
                                val errorDetails = message[2] as String?
                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                            } else {
                                callback(Result.success(Unit))
                                return
                            }
                        } else {
                            // Only channelName goes into this failure and the reply itself is not
                            // read, so to the callback a reply of the wrong type and a null reply
                            // look the same.
                            wrapped = Result.failure(ErrorFactory.create(channelName))
                        }
                        callback(wrapped)
                    } else {
                        // Case 4 reports Unit on success. Example: a bare Boolean true is not a
                        // List, so case 4 fails through ErrorFactory, while listOf(true) would
                        // succeed with Unit.
                        if (caseName == 4) {
                            // Any List implementation, such as an ArrayList, passes this test;
                            // only replies that are not lists at all take the ErrorFactory branch.
                            if (message is List<*>) {
                                if (message.size > 1) {
                                    val errorCode = message[0] as String
                                    val errorMessage = message[1] as String
                                    val errorDetails = message[2] as String?
                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                } else {
                                    callback(Result.success(Unit))
                                    return
                                }
                            } else {
                                wrapped = Result.failure(ErrorFactory.create(channelName))
                            }
                            callback(wrapped)
                        } else {
                            // Case 5 reports Unit on success. Example: listOf("busy", "retry
                            // later", "x") has three entries and fails with a FlutterError holding
                            // those three Strings in that order.
                            if (caseName == 5) {
                                if (message is List<*>) {
                                    if (message.size > 1) {
                                        val errorCode = message[0] as String
                                        val errorMessage = message[1] as String
                                        val errorDetails = message[2] as String?
                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                    } else {
                                        callback(Result.success(Unit))
                                        return
                                    }
                                } else {
                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                }
                                callback(wrapped)
                            } else {
                                // Case 6 reports Unit on success. Example:
                                // listOf(emptyList<Any>()) has one entry, itself a list, and still
                                // gives success(Unit), because only the outer size is checked.
                                if (caseName == 6) {
                                    if (message is List<*>) {
                                        if (message.size > 1) {
                                            val errorCode = message[0] as String
                                            val errorMessage = message[1] as String
                                            val errorDetails = message[2] as String?
                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                        } else {
                                            callback(Result.success(Unit))
                                            return
                                        }
                                    } else {
                                        // For case 6, FlutterError is used only in the long-list
                                        // branch; a non-list reply always gets the ErrorFactory
                                        // failure here.
                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                    }
                                    callback(wrapped)
                                } else {
                                    // Case 7 reports Unit on success. Example: an empty String
                                    // reply is not a List, so it fails through ErrorFactory with
                                    // this handler's channelName.
                                    if (caseName == 7) {
                                        if (message is List<*>) {
                                            if (message.size > 1) {
                                                val errorCode = message[0] as String
                                                val errorMessage = message[1] as String
                                                val errorDetails = message[2] as String?
                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                            } else {
                                                callback(Result.success(Unit))
                                                return
                                            }
                                        } else {
                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                        }
                                        callback(wrapped)
                                    } else {
                                        // Case 8 reports Unit on success. Its error branch builds
                                        // the FlutterError from the entries in their order in the
                                        // list: code, then message, then details.
                                        if (caseName == 8) {
                                            if (message is List<*>) {
                                                if (message.size > 1) {
                                                    val errorCode = message[0] as String
                                                    val errorMessage = message[1] as String
                                                    val errorDetails = message[2] as String?
                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                } else {
                                                    callback(Result.success(Unit))
                                                    return
                                                }
                                            } else {
                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                            }
                                            callback(wrapped)
                                        } else {
                                            // Case 9 reports Unit on success. Example: listOf(1.5)
                                            // has one entry and gives success(Unit); the Double is
                                            // never cast.
                                            if (caseName == 9) {
                                                if (message is List<*>) {
                                                    if (message.size > 1) {
                                                        val errorCode = message[0] as String
                                                        val errorMessage = message[1] as String
                                                        val errorDetails = message[2] as String?
                                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                    } else {
                                                        callback(Result.success(Unit))
                                                        return
                                                    }
                                                } else {
                                                    // This failure is chosen before any entry is read,
                                                    // so the contents of the reply cannot make this path
                                                    // throw.
                                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                                }
                                                callback(wrapped)
                                            } else {
                                                // Case 10 reports Unit on success. Example:
                                                // listOf(3, "m", null) has three entries, so the
                                                // error branch runs, and the cast of 3 to String
                                                // throws before any Result exists.
                                                if (caseName == 10) {
                                                    if (message is List<*>) {
                                                        if (message.size > 1) {
                                                            val errorCode = message[0] as String
                                                            val errorMessage = message[1] as String
                                                            val errorDetails = message[2] as String?
                                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                        } else {
                                                            // This path does not check the entry, so even
                                                            // listOf(3) succeeds here; a throwing cast can
                                                            // happen only in the branch for longer lists.
                                                            callback(Result.success(Unit))
                                                            return
                                                        }
                                                    } else {
                                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                                    }
                                                    callback(wrapped)
                                                } else {
                                                    // Case 11 reports Unit on success, the last such
                                                    // case before the first one that returns a value.
                                                    if (caseName == 11) {
                                                        if (message is List<*>) {
                                                            if (message.size > 1) {
                                                                val errorCode = message[0] as String
                                                                val errorMessage = message[1] as String
                                                                val errorDetails = message[2] as String?
                                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                            } else {
                                                                callback(Result.success(Unit))
                                                                return
                                                            }
                                                        } else {
                                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                                        }
                                                        callback(wrapped)
                                                    } else {
                                                        // Case 12 is the first case whose success carries
                                                        // data: entry 0 of a reply of at most one entry, as
                                                        // a nullable String.
                                                        if (caseName == 12) {
                                                            if (message is List<*>) {
                                                                // Errors are still recognised by length here, so a
                                                                // reply of two or more entries is treated as an
                                                                // error even if its entries look like data.
                                                                if (message.size > 1) {
                                                                    val errorCode = message[0] as String
                                                                    val errorMessage = message[1] as String
                                                                    val errorDetails = message[2] as String?
                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                } else {
                                                                    // The cast to String? lets a null entry through, so
                                                                    // listOf(null) gives success(null); unlike cases 16
                                                                    // and 20, there is no null-error check. Example:
                                                                    // listOf("abc") gives success("abc"). An empty list
                                                                    // has no entry 0, so message[0] throws here, where
                                                                    // the Unit cases would have succeeded.
                                                                    val sdpArgs = message[0] as String?
                                                                    callback(Result.success(sdpArgs))
                                                                    // The return skips the callback(wrapped) that ends
                                                                    // this case, so the success value is delivered once.
                                                                    return
                                                                }
                                                            } else {
                                                                // Case 12 fails here for a non-list reply, including
                                                                // a bare String such as "abc" that is not wrapped in
                                                                // a list.
                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                            }
                                                            // Only failures reach this line in case 12; both
                                                            // kinds of success value, a String and null, have
                                                            // already been delivered.
                                                            callback(wrapped)
                                                        } else {
                                                            // Case 13 returns to the Unit pattern: a list of
                                                            // zero or one entry gives success(Unit), whatever it
                                                            // holds.
                                                            if (caseName == 13) {
                                                                if (message is List<*>) {
                                                                    if (message.size > 1) {
                                                                        val errorCode = message[0] as String
                                                                        val errorMessage = message[1] as String
                                                                        val errorDetails = message[2] as String?
                                                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                    } else {
                                                                        callback(Result.success(Unit))
                                                                        return
                                                                    }
                                                                } else {
                                                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                }
                                                                callback(wrapped)
                                                            } else {
                                                                // Case 14 reports Unit on success. Example:
                                                                // listOf("x") succeeds here with Unit, while the
                                                                // same reply in case 12 would give success("x").
                                                                if (caseName == 14) {
                                                                    if (message is List<*>) {
                                                                        if (message.size > 1) {
                                                                            val errorCode = message[0] as String
                                                                            val errorMessage = message[1] as String
                                                                            val errorDetails = message[2] as String?
                                                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                        } else {
                                                                            callback(Result.success(Unit))
                                                                            return
                                                                        }
                                                                    } else {
                                                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                    }
                                                                    callback(wrapped)
                                                                } else {
                                                                    // Case 15 reports Unit on success. Example: a reply
                                                                    // of 0 is an Int, not a List, and fails through
                                                                    // ErrorFactory.
                                                                    if (caseName == 15) {
                                                                        if (message is List<*>) {
                                                                            if (message.size > 1) {
                                                                                val errorCode = message[0] as String
                                                                                val errorMessage = message[1] as String
                                                                                val errorDetails = message[2] as String?
                                                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                            } else {
                                                                                callback(Result.success(Unit))
                                                                                return
                                                                            }
                                                                        } else {
                                                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                        }
                                                                        callback(wrapped)
                                                                    } else {
                                                                        // Case 16 expects a non-null Boolean in a one-entry
                                                                        // list; it is one of the three cases whose success
                                                                        // carries a value.
                                                                        if (caseName == 16) {
                                                                            if (message is List<*>) {
                                                                                if (message.size > 1) {
                                                                                    val errorCode = message[0] as String
                                                                                    val errorMessage = message[1] as String
                                                                                    val errorDetails = message[2] as String?
                                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                } else {
                                                                                    // The null test runs before the cast because casting
                                                                                    // null to the non-null Boolean would throw. A null
                                                                                    // entry becomes the null-error failure built just
                                                                                    // below instead. An empty list has no entry 0, so
                                                                                    // this read throws for it.
                                                                                    if (message[0] != null) {
                                                                                        // Entry 0 is known to be non-null here, so only its
                                                                                        // type can fail. listOf(true) gives success(true),
                                                                                        // while listOf("true") throws a ClassCastException
                                                                                        // out of reply.
                                                                                        val statusArgs = message[0] as Boolean
                                                                                        callback(Result.success(statusArgs))
                                                                                        return
                                                                                    }
                                                                                    // Reached only when entry 0 is null. Control then
                                                                                    // falls through to callback(wrapped) with this
                                                                                    // failure.
                                                                                    wrapped = Result.failure(FlutterError("null-error", "Flutter api returned null value for non-null return value.", ""))
                                                                                }
                                                                            } else {
                                                                                // A bare Boolean reply, such as true without a list
                                                                                // around it, fails here rather than succeeding.
                                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                            }
                                                                            // Delivers whichever failure case 16 produced: the
                                                                            // null-error one, the FlutterError from a long list,
                                                                            // or the one from ErrorFactory.
                                                                            callback(wrapped)
                                                                        } else {
                                                                            // Case 17 reports Unit on success, with no null
                                                                            // check: listOf(null) succeeds here, though it fails
                                                                            // in case 16.
                                                                            if (caseName == 17) {
                                                                                if (message is List<*>) {
                                                                                    if (message.size > 1) {
                                                                                        val errorCode = message[0] as String
                                                                                        val errorMessage = message[1] as String
                                                                                        val errorDetails = message[2] as String?
                                                                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                    } else {
                                                                                        callback(Result.success(Unit))
                                                                                        return
                                                                                    }
                                                                                } else {
                                                                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                }
                                                                                callback(wrapped)
                                                                            } else {
                                                                                // Case 18 reports Unit on success. Example:
                                                                                // listOf("a", "b", "c", "d") has four entries and
                                                                                // takes the error branch, which reads only the first
                                                                                // three; the fourth is ignored.
                                                                                if (caseName == 18) {
                                                                                    if (message is List<*>) {
                                                                                        if (message.size > 1) {
                                                                                            val errorCode = message[0] as String
                                                                                            val errorMessage = message[1] as String
                                                                                            val errorDetails = message[2] as String?
                                                                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                        } else {
                                                                                            callback(Result.success(Unit))
                                                                                            return
                                                                                        }
                                                                                    } else {
                                                                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                    }
                                                                                    callback(wrapped)
                                                                                } else {
                                                                                    // Case 19 reports Unit on success. Like every Unit
                                                                                    // case, it treats an empty list as a success.
                                                                                    if (caseName == 19) {
                                                                                        if (message is List<*>) {
                                                                                            if (message.size > 1) {
                                                                                                val errorCode = message[0] as String
                                                                                                val errorMessage = message[1] as String
                                                                                                val errorDetails = message[2] as String?
                                                                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                            } else {
                                                                                                callback(Result.success(Unit))
                                                                                                return
                                                                                            }
                                                                                        } else {
                                                                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                        }
                                                                                        callback(wrapped)
                                                                                    } else {
                                                                                        // Case 20 expects a one-entry list whose entry is a
                                                                                        // non-null list of Strings; it is the last case that
                                                                                        // returns a value.
                                                                                        if (caseName == 20) {
                                                                                            if (message is List<*>) {
                                                                                                if (message.size > 1) {
                                                                                                    val errorCode = message[0] as String
                                                                                                    val errorMessage = message[1] as String
                                                                                                    val errorDetails = message[2] as String?
                                                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                } else {
                                                                                                    // As in case 16, a null entry is refused before the
                                                                                                    // cast and becomes the null-error failure below.
                                                                                                    if (message[0] != null) {
                                                                                                        // Because of type erasure, the cast checks only that
                                                                                                        // entry 0 is a List, not that its elements are
                                                                                                        // Strings. listOf(listOf(1, 2)) passes here, and the
                                                                                                        // mismatch surfaces only when a consumer reads an
                                                                                                        // element as a String. An entry that is not a list,
                                                                                                        // such as "a", throws a ClassCastException here.
                                                                                                        val entryListArg = message[0] as List<String>
                                                                                                        // Example: listOf(listOf("a", "b")) gives success
                                                                                                        // with the inner list ["a", "b"]. The cast passes
                                                                                                        // that list on as the same object, without copying
                                                                                                        // it.
                                                                                                        callback(Result.success(entryListArg))
                                                                                                        return
                                                                                                    }
                                                                                                    // The same null-error failure as in case 16, reached
                                                                                                    // here for listOf(null).
                                                                                                    wrapped = Result.failure(FlutterError("null-error", "Flutter api returned null value for non-null return value.", ""))
                                                                                                }
                                                                                            } else {
                                                                                                // A reply of listOf("a") is itself a List and so
                                                                                                // never reaches this line. It reaches the cast above
                                                                                                // with entry "a" and throws there.
                                                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                            }
                                                                                            // Delivers one of three failures for case 20: the
                                                                                            // FlutterError from a long list, the null-error one,
                                                                                            // or the one from ErrorFactory.
                                                                                            callback(wrapped)
                                                                                        } else {
                                                                                            // Case 21 reports Unit on success. Example:
                                                                                            // listOf(listOf("a")) succeeds with Unit here and
                                                                                            // drops the list that case 20 would return.
                                                                                            if (caseName == 21) {
                                                                                                if (message is List<*>) {
                                                                                                    if (message.size > 1) {
                                                                                                        val errorCode = message[0] as String
                                                                                                        val errorMessage = message[1] as String
                                                                                                        val errorDetails = message[2] as String?
                                                                                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                    } else {
                                                                                                        callback(Result.success(Unit))
                                                                                                        return
                                                                                                    }
                                                                                                } else {
                                                                                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                }
                                                                                                callback(wrapped)
                                                                                            } else {
                                                                                                // Case 22 reports Unit on success. As in every case,
                                                                                                // a non-list reply fails with channelName passed
                                                                                                // through ErrorFactory.
                                                                                                if (caseName == 22) {
                                                                                                    if (message is List<*>) {
                                                                                                        if (message.size > 1) {
                                                                                                            val errorCode = message[0] as String
                                                                                                            val errorMessage = message[1] as String
                                                                                                            val errorDetails = message[2] as String?
                                                                                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                        } else {
                                                                                                            callback(Result.success(Unit))
                                                                                                            return
                                                                                                        }
                                                                                                    } else {
                                                                                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                    }
                                                                                                    callback(wrapped)
                                                                                                } else {
                                                                                                    // Case 23 reports Unit on success. Example:
                                                                                                    // reply(null) fails through ErrorFactory, since null
                                                                                                    // is not a List.
                                                                                                    if (caseName == 23) {
                                                                                                        if (message is List<*>) {
                                                                                                            if (message.size > 1) {
                                                                                                                val errorCode = message[0] as String
                                                                                                                val errorMessage = message[1] as String
                                                                                                                val errorDetails = message[2] as String?
                                                                                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                            } else {
                                                                                                                callback(Result.success(Unit))
                                                                                                                return
                                                                                                            }
                                                                                                        } else {
                                                                                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                        }
                                                                                                        callback(wrapped)
                                                                                                    } else {
                                                                                                        // Case 24 reports Unit on success. Example:
                                                                                                        // listOf(false) succeeds with Unit here, though case
                                                                                                        // 16 would report success(false).
                                                                                                        if (caseName == 24) {
                                                                                                            if (message is List<*>) {
                                                                                                                if (message.size > 1) {
                                                                                                                    val errorCode = message[0] as String
                                                                                                                    val errorMessage = message[1] as String
                                                                                                                    val errorDetails = message[2] as String?
                                                                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                } else {
                                                                                                                    callback(Result.success(Unit))
                                                                                                                    return
                                                                                                                }
                                                                                                            } else {
                                                                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                            }
                                                                                                            callback(wrapped)
                                                                                                        } else {
                                                                                                            // Case 25 reports Unit on success. A reply of two or
                                                                                                            // more entries always means an error here, never a
                                                                                                            // value.
                                                                                                            if (caseName == 25) {
                                                                                                                if (message is List<*>) {
                                                                                                                    if (message.size > 1) {
                                                                                                                        val errorCode = message[0] as String
                                                                                                                        val errorMessage = message[1] as String
                                                                                                                        val errorDetails = message[2] as String?
                                                                                                                        wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                    } else {
                                                                                                                        callback(Result.success(Unit))
                                                                                                                        return
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                                }
                                                                                                                callback(wrapped)
                                                                                                            } else {
                                                                                                                // Case 26 reports Unit on success. Example:
                                                                                                                // listOf("c", "m", 5) takes the error branch, and
                                                                                                                // the cast of 5 to String? throws.
                                                                                                                if (caseName == 26) {
                                                                                                                    if (message is List<*>) {
                                                                                                                        if (message.size > 1) {
                                                                                                                            val errorCode = message[0] as String
                                                                                                                            val errorMessage = message[1] as String
                                                                                                                            val errorDetails = message[2] as String?
                                                                                                                            wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                        } else {
                                                                                                                            callback(Result.success(Unit))
                                                                                                                            return
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                                    }
                                                                                                                    callback(wrapped)
                                                                                                                } else {
                                                                                                                    // Case 27 reports Unit on success. Example: an empty
                                                                                                                    // list gives success(Unit) without any entry being
                                                                                                                    // read.
                                                                                                                    if (caseName == 27) {
                                                                                                                        if (message is List<*>) {
                                                                                                                            if (message.size > 1) {
                                                                                                                                val errorCode = message[0] as String
                                                                                                                                val errorMessage = message[1] as String
                                                                                                                                val errorDetails = message[2] as String?
                                                                                                                                wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                            } else {
                                                                                                                                callback(Result.success(Unit))
                                                                                                                                return
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                                        }
                                                                                                                        callback(wrapped)
                                                                                                                    } else {
                                                                                                                        // Case 28 is the highest value tested by name and
                                                                                                                        // reports Unit on success.
                                                                                                                        if (caseName == 28) {
                                                                                                                            if (message is List<*>) {
                                                                                                                                if (message.size > 1) {
                                                                                                                                    val errorCode = message[0] as String
                                                                                                                                    val errorMessage = message[1] as String
                                                                                                                                    val errorDetails = message[2] as String?
                                                                                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                                } else {
                                                                                                                                    callback(Result.success(Unit))
                                                                                                                                    return
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                                            }
                                                                                                                            callback(wrapped)
                                                                                                                        } else {
                                                                                                                            // Any caseName not matched above ends here, whether
                                                                                                                            // negative or 29 and up. It handles replies exactly
                                                                                                                            // like the named Unit cases, so an unexpected
                                                                                                                            // caseName still reports success(Unit) for a short
                                                                                                                            // list instead of failing. Example: caseName 100
                                                                                                                            // with listOf("x") gives success(Unit).
                                                                                                                            if (message is List<*>) {
                                                                                                                                if (message.size > 1) {
                                                                                                                                    val errorCode = message[0] as String
                                                                                                                                    val errorMessage = message[1] as String
                                                                                                                                    val errorDetails = message[2] as String?
                                                                                                                                    wrapped = Result.failure(FlutterError(errorCode, errorMessage, errorDetails))
                                                                                                                                } else {
                                                                                                                                    // No value is read here, so the contents of a
                                                                                                                                    // one-entry list do not matter.
                                                                                                                                    callback(Result.success(Unit))
                                                                                                                                    return
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // A non-list reply fails the same way as in the
                                                                                                                                // named cases, with channelName passed to
                                                                                                                                // ErrorFactory.create.
                                                                                                                                wrapped = Result.failure(ErrorFactory.create(channelName))
                                                                                                                            }
                                                                                                                            // Last delivery point for failures; the success path
                                                                                                                            // of this branch has already returned.
                                                                                                                            callback(wrapped)
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
