/*
 * Declares one reset method for implementers to provide.
 */
package io.belvinor.android.podcast.app.episodelist

interface Reloadable {
  fun reset()
}
