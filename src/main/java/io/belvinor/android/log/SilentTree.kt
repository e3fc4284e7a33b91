package io.belvinor.android.log

import timber.log.Timber

/**
 * Drops every record; subclasses override log to do anything else.
 */
open class SilentTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
