/*
 * Marks a footer row; it adds no members, so its identity comes from Identifiable.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class FooterItem : Identifiable
