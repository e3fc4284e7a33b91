/*
 * Stateless list item that TeenModeBinder sets as the discover list's header.
 */
package io.belvinor.android.podcast.app.teenmode.item

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class TeenModeItem : ListItem
