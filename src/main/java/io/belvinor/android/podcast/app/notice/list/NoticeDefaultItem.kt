/*
 * Marks a notice list entry that carries no data of its own.
 */
package io.belvinor.android.podcast.app.notice.list

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class NoticeDefaultItem : ListItem
