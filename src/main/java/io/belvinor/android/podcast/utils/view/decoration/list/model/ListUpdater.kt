/*
 * Contract for applying a new list with its load state, then running action.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.decoration.LoadState

interface ListUpdater<T> {
    fun update(list: List<T>, state: LoadState, action: () -> Unit)
}
