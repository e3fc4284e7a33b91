package io.belvinor.android.podcast.app.debug.haptic.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityDebugHapticBinding
import io.belvinor.android.podcast.utils.view.inflater

class DebugHapticActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDebugHapticBinding = ActivityDebugHapticBinding.inflate(inflater)
        setContentView(binding.root)
        // Builds one row per feedback type into the layout, and each one fires once automatically.
        HapticTestPanel().populate(binding)
    }
}
