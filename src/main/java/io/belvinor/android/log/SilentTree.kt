package io.belvinor.android.log

/**
 * Drops every record; subclasses override i to do anything else.
 */
open class SilentTree : n.a.a.c_2() {
    override fun i(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
