package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the builder's lists.
 */
class ListItemAnimator : DefaultItemAnimator()
