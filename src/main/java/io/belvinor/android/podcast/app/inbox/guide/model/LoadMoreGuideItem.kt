/*
 * Singleton row the presenter appends when only the interest guide remains.
 */
package io.belvinor.android.podcast.app.inbox.guide.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

object LoadMoreGuideItem : Identifiable
