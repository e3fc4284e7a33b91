/*
 * Hosts the formal studio screen. onCreate inflates the layout and passes the binding to
 * FormalStudioBinder, which returns the FeedRequester that drives the screen. That requester is
 * null when the binder has already finished the activity. Every resume after the first asks the
 * requester to reload, and uriEvents exposes the picker relay.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.ActivityResultHelper
import io.belvinor.android.podcast.app.binding.FormalStudioBinding
import io.belvinor.android.podcast.app.podcast.feed.contract.FeedRequester
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.uriRelayOf

class FormalStudioActivity : AppCompatActivity(), UriEventSource {

    private var presenter: FeedRequester? = null
    /**
     * Cleared by the first onResume, which comes right after onCreate, so only later resumes
     * trigger a reload.
     */
    private var firstResume = true

    private val pickerLauncher = uriRelayOf()

    override fun uriEvents(): ActivityResultHelper<Unit, Uri> = pickerLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarMode(0)
        val binding = FormalStudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the intent has no usable id. The binder has already called finish() in that
        // case.
        presenter = FormalStudioBinder().bind(binding)
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first one refreshes the presenter
        if (firstResume) {
            firstResume = false
        } else {
            detachPresenter()
        }
    }

    fun detachPresenter() {
        // The safe call makes this a no-op when bind returned null.
        presenter?.reload()
    }
}
