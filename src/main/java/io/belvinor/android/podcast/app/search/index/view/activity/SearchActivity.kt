/*
 * Hosts the search screen. On creation it inflates a fragment container, lets SearchIntentHelper
 * build the search fragment, then passes the launching intent to that helper. Later intents from
 * onNewIntent or handleIntent go through the same helper, so their tab and keyword extras apply to
 * the fragment that already exists.
 */
package io.belvinor.android.podcast.app.search.index.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.FragmentContainerBinding2
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.handleGuard

class SearchActivity : AppCompatActivity() {

    private val searchIntentHelper = SearchIntentHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = FragmentContainerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // bind must run before dispatchIntent so that the helper already holds the fragment when
        // the intent extras are handled.
        searchIntentHelper.bind(binding)
        dispatchIntent(intent)
        setOkResult()
    }

    private fun dispatchIntent(intent: Intent) {
        searchIntentHelper.handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        dispatchIntent(intent)
    }

    private fun setOkResult() {
        setResult(Activity.RESULT_OK, Intent())
    }

    override fun onBackPressed() {
        if (!handleGuard()) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }
}
