/*
 * Reads the "id" and "third_person" extras from the hosting activity's intent. It binds the list
 * page when id is non-empty and otherwise finishes the activity.
 */
package io.belvinor.android.podcast.app.listpage.podcast.view

import io.belvinor.android.podcast.app.binding.ListPageBinding
import io.belvinor.android.podcast.utils.rxbinding.activity

class PodcastListRouter {
    private fun ListPageBinding.resolveIds() =
        activity?.intent?.getStringExtra("id") to activity?.intent?.getStringExtra("third_person")

    fun route(binding: ListPageBinding) {
        // The id!! below cannot fail, because takeIf has already turned away a null or empty id.
        binding.resolveIds().takeIf { !it.first.isNullOrEmpty() }?.also { (id, name) ->
            PodcastListBinder().bind(id!!, name, binding)
        } ?: binding.activity?.finish()
    }
}
