/*
 * Holds one process-wide content comparer that ItemDiffCallback consults; until setChecker runs,
 * check returns false for every pair.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

object ItemChecker {

    private var checker: ((Any, Any) -> Boolean)? = null

    fun check(oldItem: Any, newItem: Any): Boolean {
        return checker?.invoke(oldItem, newItem) ?: false
    }

    fun setChecker(checker: (Any, Any) -> Boolean) {
        this.checker = checker
    }
}
