/*
 * Declares an empty marker class with no fields or behavior.
 */
package io.belvinor.android.podcast.app.recorder.studio.data

class RecorderEmptyState
