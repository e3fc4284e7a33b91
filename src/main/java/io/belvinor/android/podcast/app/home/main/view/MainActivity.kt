/*
 * Decides where an app launch goes. It sends the user to login when the agreement is still needed
 * or no account is logged in. It shows the flash screen when this is the task root, there are no
 * launch params and a screen is available. Otherwise it opens home with any params. It finishes
 * itself unless the flash screen is showing, which then routes on its own.
 */
package io.belvinor.android.podcast.app.home.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.account.wechat.view.startWechatLoginActivity
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.binding.ActivityMainBinding
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.main.home.state.LaunchParams
import io.belvinor.android.podcast.app.splash.SplashManager
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import network.service.ServiceLocator

class MainActivity : AppCompatActivity() {

    private fun canEnterHome(): Boolean {
        // Home needs both an accepted agreement and a logged-in account.
        return !AgreementState.needsAgreement() && ServiceLocator.account.isLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var params = intent.getStringExtra("home_launch_params_json")
        if (params == null) {
            // Wraps a plain deep link's data string as LaunchParams JSON, so both launch forms
            // reach home the same way.
            params = intent.dataString?.let { LaunchParams(it) }?.toJsonString()
        }

        var isShowFlash = false

        if (isTaskRoot) {
            if (!canEnterHome()) {
                startWechatLoginActivity()
            } else {
                // 1. 跳转闪屏页
                if (params.isNullOrEmpty() && SplashManager.hasScreenToShow()) {
                    applyStatusBarMode(1)

                    val binding = ActivityMainBinding.inflate(layoutInflater)
                    setContentView(binding.root)

                    FlashScreenPresenter().bindFlashScreen(binding)

                    isShowFlash = true
                }
                // 2. 跳转首页
                else {
                    HomeLauncher.scheduleLaunch(this, params)
                }
            }
        } else {
            if (!canEnterHome()) {
                // Outside the task root, a user who cannot enter home gets no navigation, and the
                // activity just finishes.
                params = null
            }
            params?.let { HomeLauncher.openHomeWithParams(this, it) }
        }

        if (!isShowFlash) {
            finish()
        }
    }
}
