/*
 * Sets the status bar mode, inflates the profile editing layout and shows it as the content view.
 * It then passes the binding to EditProfileBinder, which creates the presenter and wires the click
 * handlers.
 */
package io.belvinor.android.podcast.app.setting.profile.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityProfileUpdateBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.getInflater

class EditProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = ActivityProfileUpdateBinding.inflate(getInflater(this))
        setContentView(binding.root)

        EditProfileBinder().bind(binding)
    }
}
