/*
 * Empty Identifiable marker that showEpisodes keeps at the list's start.
 */
package io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class LaunchTipsItem : Identifiable
