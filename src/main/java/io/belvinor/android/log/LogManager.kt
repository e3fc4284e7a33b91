/*
 * Routes app logging through Timber: one shared TaggedLogger forwards messages, and plantTree
 * installs the tree that receives them. Call plantTree before logging, because Timber drops
 * records while no tree is planted. In debug, the tree appends the thread name and the first call
 * site outside LogManager, falls back to the plant-time tag, and feeds the listener. Otherwise a
 * SilentTree subclass only feeds the listener. Timber's explicit tag applies only to the next
 * record on the current thread, so withTag must be followed directly by a log call.
 */
package io.belvinor.android.log

import timber.log.Timber

object LogManager {

    /**
     * Holds no state apart from Timber's pending tag, so a single instance is shared by every
     * caller.
     */
    class TaggedLogger {
        /**
         * An empty message is replaced by a fixed placeholder text. Non-empty messages pass
         * through unchanged.
         */
        private fun String.orEmptyMsg(): String = this.ifEmpty { "empty msg" }
        /**
         * Log a non-formatted message.
         * 1. message is null, and throwable is not null, just log the throwable.
         * 2. message is not null && throwable is not null, log the message and the throwable.
         * 3. message is not null, and throwable is null, just log the message.
         */
        fun log(msg: String? = null, throwable: Throwable? = null) {
            // All three cases log at error level. With both arguments null, nothing is logged.
            if (msg != null && throwable != null) {
                Timber.e(throwable, msg.orEmptyMsg())
            } else if (msg != null) {
                Timber.e(msg.orEmptyMsg())
            } else if (throwable != null) {
                Timber.e(throwable)
            }
        }

        /**
         * Passes [tag] to the underlying logger and returns this logger.
         */
        fun tag(tag: String): TaggedLogger {
            // Timber keeps this tag only for the next record on the calling thread.
            Timber.tag(tag)
            return this
        }

        fun debugFormat(message: String, vararg args: Any) {
            // When args is non-empty, Timber formats message with them, so any % in message must
            // match args.
            Timber.d(message.orEmptyMsg(), *args)
        }

        fun infoFormat(message: String, vararg args: Any) {
            Timber.i(message.orEmptyMsg(), *args)
        }
    }

    private val taggedLogger = TaggedLogger()

    @JvmStatic
    fun log(msg: String? = null, throwable: Throwable? = null) {
        taggedLogger.log(msg, throwable)
    }

    @JvmStatic
    fun withTag(tag: String?): TaggedLogger {
        // A null tag returns the shared logger unchanged, so the record falls back to the tree's
        // default tag.
        return tag?.run {
            taggedLogger.tag(tag)
        } ?: taggedLogger
    }

    @JvmStatic
    fun logFormatted(message: String, vararg args: Any) {
        taggedLogger.infoFormat(message, *args)
    }

    @JvmStatic
    fun plantTree(
        debug: Boolean,
        tag: String?,
        listener: ((priority: Int, tag: String?, message: String, throwable: Throwable?) -> Unit)? = null
    ) {
        // Each call plants one more tree, and every planted tree receives every record.
        if (debug) {
            Timber.plant(object : Timber.DebugTree() {
                private val threadTag: String
                    get() {
                        val curThread: Thread = Thread.currentThread()
                        return " ${curThread.name}"
                    }

                private val methodTag: String
                    get() {
                        // The search starts at a fixed depth in the stack array and moves toward
                        // outer callers until it leaves LogManager's own classes.
                        val stackTraceIndex = 9
                        val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
                        var stackIndex = stackTraceIndex
                        // Skip the frames of this logger to reach the actual caller.
                        while (true) {
                            val thisStackTraceElement = stackTrace[stackIndex]
                            val thisCallerClassName = thisStackTraceElement.className
                            val thisClassName = LogManager::class.java.canonicalName
                            // Frames from LogManager or its Kt-suffixed class are skipped. The
                            // first other frame gives the suffix, e.g. " ->
                            // onCreate(MainActivity.kt:42)".
                            if (arrayOf(thisClassName, thisClassName + "Kt")
                                    .contains(thisCallerClassName)
                            ) {
                                stackIndex++
                            } else {
                                return " -> ${thisStackTraceElement.methodName}(${thisStackTraceElement.fileName}:${thisStackTraceElement.lineNumber})"
                            }
                        }
                    }

                // Ignores the element and returns plantTree's tag, so untagged records use that
                // tag instead of the caller's class name.
                override fun createStackElementTag(element: StackTraceElement): String? {
                    return tag
                }

                override fun log(
                    priority: Int,
                    tag: String?,
                    message: String,
                    t: Throwable?
                ) {
                    // The listener receives the same decorated text as logcat, e.g. "saved main ->
                    // save(Repo.kt:10)".
                    listener?.invoke(priority, tag, message + threadTag + methodTag, t)

                    super.log(priority, tag, message + threadTag + methodTag, t)
                }
            })
        } else {
            Timber.plant(object : SilentTree() {
                override fun log(
                    priority: Int,
                    tag: String?,
                    message: String,
                    t: Throwable?
                ) {
                    // SilentTree.log discards the record, so the listener is the only consumer
                    // here. It gets the message without the thread or caller suffix.
                    super.log(priority, tag, message, t)
                    listener?.invoke(priority, tag, message, t)
                }
            })
        }
    }
}
