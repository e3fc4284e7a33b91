/*
 * A screen that hosts the recorder UI. onCreate inflates the layout and gets a presenter from
 * RecorderIndexBinder, and from then on the back key and every resume are forwarded to that
 * presenter.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.AudioRecordBinding
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPresenterView
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class AudioRecordActivity : AppCompatActivity() {

    private var presenter: RecorderPresenterView? = null

    /**
     * super is not called, so the back key only leaves the screen if the presenter chooses to.
     */
    override fun onBackPressed() {
        presenter?.onExitClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(1)
        val binding = AudioRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = RecorderIndexBinder().createPresenter(binding)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the permission check repeats, for example after the user
        // comes back from the app settings page.
        presenter?.onRecordPermissionNeeded()
    }
}
