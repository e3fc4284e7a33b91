/*
 * Interest guide row; each insertion creates a new instance.
 */
package io.belvinor.android.podcast.app.inbox.guide.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class InterestGuideItem : HashedItem
