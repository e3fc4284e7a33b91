/*
 * Lets any object log errors or debug text through LogManager, using an explicit tag or its
 * LogTagged tag.
 */
package io.belvinor.android.log

fun Any.logE(
    msg: String? = null,
    throwable: Throwable? = null,
    tag: String? = null,
) {
    LogManager.withTag(tag ?: this.logTag())
        .log(msg, throwable)
}

fun Any.logTag(): String? = (this as? LogTagged)?.tag

fun Any.logV(
    message: String,
    tag: String? = null,
) {
    LogManager.withTag(tag ?: this.logTag())
        .debugFormat(message)
}
