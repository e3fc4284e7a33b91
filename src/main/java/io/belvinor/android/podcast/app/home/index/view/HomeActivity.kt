/*
 * Main screen activity. It inflates the home layout and hands tabs and state to a
 * HomeIndexPresenter, forwarding resume, pause and new intents to it. It also exposes an intent
 * result launcher that other code can use to start activities for results.
 */
package io.belvinor.android.podcast.app.home.index.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.ActivityResultHelper
import app.activityresult.createIntentLauncher
import io.belvinor.android.podcast.app.binding.ActivityHomeBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.isGuardActive

class HomeActivity : AppCompatActivity() {

    private lateinit var viewHelper: HomeIndexPresenter

    val resultLauncher: ActivityResultHelper<Intent, ActivityResult> = createIntentLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is created here, before onResume can reach the lateinit field.
        viewHelper = HomeIndexPresenter(binding)
        viewHelper.bind()
    }

    override fun onResume() {
        super.onResume()
        viewHelper.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        // dispose runs on every pause; onResume calls into the presenter again when the activity
        // returns.
        viewHelper.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewHelper.onNewIntent(intent)
    }

    /**
     * Back moves the task to the background instead of finishing, so the home screen survives.
     * While the guard is active, the press is ignored.
     */
    override fun onBackPressed() {
        if (!isGuardActive) {
            moveTaskToBack(true)
        }
    }
}
