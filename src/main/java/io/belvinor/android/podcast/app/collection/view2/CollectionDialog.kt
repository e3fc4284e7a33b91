/*
 * Actions a collection dialog sends to its presenter.
 */
package io.belvinor.android.podcast.app.collection.view2

interface CollectionDialog {

    fun close()

    fun dismissDialog()

    fun addListener(listener: (Boolean) -> Unit): () -> Unit

    fun subscribeAll()
}
