/*
 * Search requests can only be built through Factory.create, which trims the keywords and returns
 * null when nothing is left; for example, "  cats " becomes "cats".
 */
package io.belvinor.android.podcast.app.search.index.model

class SearchParam private constructor(val keywords: String, val force: Boolean, val extra: String?) {
    override fun toString(): String {
        return "SearchParam(keywords='$keywords', force=$force)"
    }


    companion object Factory {
        fun create(keywords: String, force: Boolean = false, extra: String? = null): SearchParam? {
            return keywords.trim().takeIf { it.isNotEmpty() }
                ?.let { SearchParam(it, force, extra) }
        }

    }
}
