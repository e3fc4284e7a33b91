/*
 * Debug screen for haptic feedback: onCreate inflates the layout, makes the back view finish the
 * activity, and hands the binding to HapticTestPanel, which builds the rows and fires them.
 */
package io.belvinor.android.podcast.app.debug.haptic.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityDebugHapticBinding
import io.belvinor.android.podcast.utils.view.inflater

class DebugHapticActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDebugHapticBinding = ActivityDebugHapticBinding.inflate(inflater)
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        HapticTestPanel().populate(binding)
    }
}
