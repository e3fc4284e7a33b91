/*
 * Empty filler row that pads a top list up to clipCount.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.impl

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class PlaceholderItem : Identifiable
