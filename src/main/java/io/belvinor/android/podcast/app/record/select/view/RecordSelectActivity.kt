/*
 * Hosts the record-select screen. onCreate inflates RecordSelectBinding, sets it as the content
 * view and hands it to RecordSelectBinder, which returns the presenter kept for resume handling.
 * The activity also acts as a UriEventSource by exposing its uri relay.
 */
package io.belvinor.android.podcast.app.record.select.view

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.ActivityResultHelper
import io.belvinor.android.podcast.app.binding.RecordSelectBinding
import io.belvinor.android.podcast.app.pilot.recordlist.presenter.RecordListPresenter
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.uriRelayOf
import io.belvinor.android.podcast.utils.view.inflater

class RecordSelectActivity : AppCompatActivity(), UriEventSource {

    private val uriRelay = uriRelayOf()

    override fun uriEvents(): ActivityResultHelper<Unit, Uri> = uriRelay


    private lateinit var presenter: RecordListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.applyStatusBarMode(0)
        val w = RecordSelectBinding.inflate(inflater)
        setContentView(w.root)
        // The presenter is assigned here, before any onResume, so the lateinit read in onResume is
        // already initialized.
        presenter = RecordSelectBinder().bindPresenter(w)
    }

    // The first resume follows onCreate; only later resumes refresh the list.
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            // controller is nullable, so the refresh is skipped if no controller was assigned to
            // the presenter.
            presenter.controller?.refresh()
            return
        }
        firstResume = false
    }
}
