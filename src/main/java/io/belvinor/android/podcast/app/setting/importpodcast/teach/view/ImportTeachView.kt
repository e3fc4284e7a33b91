/*
 * Implements the launcher view for the tutorial page. It acts on the binding's web view, action
 * bar and open button, and starts intents or shows toasts through the binding's context.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.teach.view

import android.content.Intent
import io.belvinor.android.podcast.app.binding.ImportPodcastTeachBinding
import io.belvinor.android.podcast.app.user.migration.launcher.contract.LauncherView
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context

class ImportTeachView(private val binding: ImportPodcastTeachBinding) : LauncherView {

    private val webView = binding.webView

    private val openPocketCastsButton = binding.tvOpenPocketCast

    private val actionBar = binding.layActionBar

    override fun launchIntent(intent: Intent) {
        binding.context.startActivity(intent)
    }

    /**
     * All three values come from the presenter and are applied as given, with no check for empty
     * text.
     */
    override fun showInstallGuide(url: String, title: String, btnContent: String) {
        actionBar.setTitle(title)
        webView.loadUrl(url)
        openPocketCastsButton.text = btnContent
    }


    override fun showNotInstalled(msg: String) {
        binding.context.showToast(msg)
    }
}
