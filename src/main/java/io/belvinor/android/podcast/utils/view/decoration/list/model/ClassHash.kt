/*
 * Hashes a class's canonical name; classes without one, such as anonymous classes, give 0.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

fun Class<*>.canonicalNameHash(): Int {
    return canonicalName?.hashCode() ?: 0
}
