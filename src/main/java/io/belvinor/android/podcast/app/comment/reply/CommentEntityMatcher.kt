/*
 * Holds regular expressions from the app config and uses them to find entities in comment text. A
 * config listener registered in init compiles each non-empty pattern string. containsEntity
 * reports whether any pattern matches, and findEntities collects the matched substrings.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.belvinor.android.podcast.utils.config.ConfigHolder
import java.util.regex.Pattern

object CommentEntityMatcher {

    private val mutablePatterns = mutableListOf<Pattern>()

    init {
        ConfigHolder.addListener {
            val patterns = it.commentEntityRegexps.filter { it.isNotEmpty() }
                .map { Pattern.compile(it) }
            // Patterns from each config update replace those already held.
            mutablePatterns.clear()
            mutablePatterns += patterns
        }
    }

    fun containsEntity(text: String) = mutablePatterns.any { it.matcher(text).find() }

    fun findEntities(text: String): Set<String> {
        val entities = mutableSetOf<String>()
        mutablePatterns.forEach {
            val matcher = it.matcher(text)
            while (matcher.find()) {
                // Matches from all patterns go into one set, so text found more than once appears
                // only once.
                entities += text.substring(matcher.start(), matcher.end())
            }
        }
        return entities
    }
}
