/*
 * Shows the teen mode forgotten-password screen. Its only handled action is the back text, and
 * each click on it finishes the activity.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityTeenModeForgetPasswordBinding

class TeenModeForgetPasswordActivity : AppCompatActivity() {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTeenModeForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvBackButton.clicks()
            .subscribe {
                finish()
            }
    }
}
