/*
 * Hosts the WeChat login screen: it inflates the view binding and hands it to a
 * WechatLoginController, which does all the wiring. The controller is released in onDestroy.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityWechatLoginBinding
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode

class WechatLoginActivity : AppCompatActivity() {

    private var presenter: WechatLoginController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode(this, 0)
        val binding = ActivityWechatLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = WechatLoginController(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the controller from the event bus, so that later logout or login events no
        // longer reach a destroyed screen.
        presenter?.unbind()
    }
}
