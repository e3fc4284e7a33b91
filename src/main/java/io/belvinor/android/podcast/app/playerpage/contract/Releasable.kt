/*
 * Declares a single clap action that takes no arguments and returns nothing.
 */
package io.belvinor.android.podcast.app.playerpage.contract

interface Releasable {
  fun clap()
}
