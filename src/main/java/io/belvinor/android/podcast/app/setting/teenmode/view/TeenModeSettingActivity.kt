/*
 * Teen mode status screen, showing whether teen mode is on, with a separate variant when the
 * intent carries intercepted_by_teen_mode. Two flags drive everything. teenModeEnabled is re-read
 * from TeenModeManager on each onResume, so returning from the code screen refreshes the view.
 * interceptedByTeenMode is read once from the intent in onCreate. updateView maps the flags to
 * texts, image and close-link visibility, and the action button picks its step from the same
 * flags.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityTeenModeSettingBinding
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStep

class TeenModeSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeenModeSettingBinding
    /**
     * This initial value is overwritten in onResume before any view update.
     */
    private var teenModeEnabled: Boolean = TeenModeManager.isTeenModeEnabled()
    private var interceptedByTeenMode: Boolean = false

    @SuppressLint("CheckResult")
    private fun setupListeners(binding: ActivityTeenModeSettingBinding) {
        binding.actionButtonText
            .clicks()
            .subscribe {
                this.onActionClick()
            }
        binding.closeTeenModeText
            .clicks()
            .doOnNext {
                onCloseClick()
            }
            .subscribe()
    }

    private fun updateView(binding: ActivityTeenModeSettingBinding) {
        binding.stateText.setText(
            when {
                // Order matters: the combined case must come before teenModeEnabled alone. Enabled
                // and intercepted shows in_teen_mode; enabled only shows teen_mode_already_on.
                teenModeEnabled && interceptedByTeenMode -> { R.string.in_teen_mode }
                teenModeEnabled -> { R.string.teen_mode_already_on }
                else -> { R.string.teen_mode_still_off }
            }
        )
        binding.noteText.setText(
            when {
                interceptedByTeenMode -> { R.string.in_teen_mode_note }
                else -> { R.string.teen_mode_note }
            }
        )
        binding.stateImage.setImageResource(
            when {
                teenModeEnabled -> { R.drawable.ic_youth_escort_mode_enabled }
                else -> { R.drawable.ic_youth_escort_mode_disabled }
            }
        )
        binding.actionButtonText.setText(
            when {
                teenModeEnabled && interceptedByTeenMode -> { R.string.i_know }
                teenModeEnabled -> { R.string.close_teen_mode }
                else -> { R.string.open_teen_mode }
            }
        )
        // The close link shows only when intercepted, whatever the enabled flag.
        binding.closeTeenModeText.visibility = when {
            interceptedByTeenMode -> { View.VISIBLE }
            else -> { View.GONE }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeenModeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        interceptedByTeenMode = intent.getBooleanExtra(
            "intercepted_by_teen_mode",
            false
        )
        setupListeners(binding)
    }

    override fun onResume() {
        super.onResume()
        teenModeEnabled = TeenModeManager.isTeenModeEnabled()
        // The view is first filled here, since onCreate does not call updateView.
        updateView(binding)
    }

    /**
     * Mirrors the button text: enabled and intercepted finishes, enabled alone opens the code
     * screen to close teen mode, and otherwise it opens the code screen to set a new code.
     */
    private fun onActionClick() {
        when {
            teenModeEnabled && interceptedByTeenMode -> {
                finish()
            }
            teenModeEnabled -> {
                startTeenModeCode(TeenModeStep.CLOSE_INPUT_CODE)
            }
            else -> {
                startTeenModeCode(TeenModeStep.OPEN_SET_CODE)
            }
        }
    }

    private fun onCloseClick() {
        startTeenModeCode(TeenModeStep.CLOSE_INPUT_CODE)
    }

    companion object
}
