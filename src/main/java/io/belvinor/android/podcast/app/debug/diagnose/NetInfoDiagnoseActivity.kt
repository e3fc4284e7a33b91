/*
 * Runs a network diagnosis and shows its text report as it arrives, then lets the user send or
 * copy that report. onCreate writes the current user's uid, then starts NetDiagnoser with an
 * optional exception built from the "stackMsg" extra, the whitelist hosts and a fixed host list,
 * and appends each emitted chunk to tvOutput. The subscription is kept in diagnosis so that
 * onDestroy can dispose it.
 */
package io.belvinor.android.podcast.app.debug.diagnose

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityNetinfoDiagnoseBinding
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.singleton.cosmos.feedbackUrl
import io.belvinor.android.podcast.remote.http.HostWhitelist
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.format.toastShow
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.reactivex.disposables.Disposable
import network.service.ServiceLocator
import app.diagnose.NetDiagnoser
import router.startRouter

class NetInfoDiagnoseActivity : AppCompatActivity() {

    /**
     * Null until onCreate subscribes; disposed in onDestroy so no later emission writes into a
     * destroyed view.
     */
    private var diagnosis: Disposable? = null

    @SuppressLint("SetTextI18n")
    private fun TextView.appendText(s: String) {
        // Rebuilds the text from the current contents plus s, so chunks pile up in emission order;
        // for example "ab" followed by "c" gives "abc".
        text = "$text$s"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)

        val binding = ActivityNetinfoDiagnoseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            actionBar.setTitle(getString(R.string.diagnose))
            tvHint.applyDefaultCornerBackground(R.color.c_very_dark_violet_ar5)

            val validHost = HostWhitelist.getHosts()
            val blackList = listOf(
                "api.bilibili.com", "weibo.com", "taobao.com", "assets.content-store.example", "secure-assets.content-store.example"
            )
            // If there is no current user, the safe call yields null and the template prints
            // "null".
            tvOutput.appendText("\nuid: ${ServiceLocator.account.getCurrentUser()?.uid}\n\n")
            // An Exception is built only when the extra is present; otherwise null is passed on.
            val exception = intent.getStringExtra("stackMsg")?.let { Exception(it) }
            diagnosis = NetDiagnoser.diagnose(this@NetInfoDiagnoseActivity, exception, validHost, blackList)
                .doOnNext { tvOutput.appendText(it) }.subscribe()

            tvFeedback.throttleClicks().doOnNext {
                // Reads tvOutput at click time, so a click during the diagnosis sends only the
                // part received so far.
                startRouter(feedbackUrl(mapOf("netDiagnoseResult" to tvOutput.text.toString())))
            }.subscribe()

            tvCopy.throttleClicks().doOnNext {
                val result = ClipboardUtils.copyText(tvOutput.text.toString())

                // A toast appears only when the copy reports success; a failed copy shows nothing.
                if (result) toastShow(R.string.sso_copy_success)
            }.subscribe()
        }
    }

    override fun onDestroy() {
        diagnosis?.dispose()
        super.onDestroy()
    }
}
