/*
 * Hosts the podcast list page by inflating its binding and setting it as the content view. It then
 * hands the binding to the router, which either binds the list or finishes the activity.
 */
package io.belvinor.android.podcast.app.listpage.podcast.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ListPageBinding

class PodcastListActivity : AppCompatActivity() {
    private val binder = PodcastListRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ListPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binder.route(binding)
    }
}
