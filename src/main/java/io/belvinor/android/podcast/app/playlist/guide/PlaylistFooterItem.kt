/*
 * Identifiable singleton with no state, usable as a footer list row.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

internal object PlaylistFooterItem : Identifiable
