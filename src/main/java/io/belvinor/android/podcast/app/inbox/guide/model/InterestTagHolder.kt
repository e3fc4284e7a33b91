/*
 * List item type the model exposes as its interest tag holder.
 */
package io.belvinor.android.podcast.app.inbox.guide.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class InterestTagHolder : ListItem
