/*
 * Marker event with no data, posted after an import completes.
 */
package io.belvinor.android.podcast.app.user.migration.opml.model

class ImportSuccessEvent
