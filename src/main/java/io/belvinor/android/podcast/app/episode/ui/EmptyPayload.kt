/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package io.belvinor.android.podcast.app.episode.ui

class EmptyPayload
