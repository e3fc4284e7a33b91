/*
 * Singleton row for the once-only inbox guide.
 */
package io.belvinor.android.podcast.app.inbox.guide.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

object InboxGuideItem : Identifiable
