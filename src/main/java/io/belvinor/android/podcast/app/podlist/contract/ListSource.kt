/*
 * Operations the list presenter exposes to its owner, ListModel's plus scrolling.
 */
package io.belvinor.android.podcast.app.podlist.contract

interface ListSource {

    fun setPid(pid: String)

    fun load()

    fun refreshList()

    fun scrollToTop()

    fun hasData(): Boolean
}
