/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package io.belvinor.android.podcast.app.episode.action

class EpisodeActionHelper
