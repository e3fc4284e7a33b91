/*
 * Empty Identifiable marker row that PlaylistPresenter puts first in the list while guideVisible
 * is true.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class PlaylistGuideItem : Identifiable
