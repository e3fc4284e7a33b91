/*
 * Builds the settings screen at runtime by appending rows and dividers to the binding's items
 * container and wiring each row to a presenter action. bind is the only public entry: it pairs a
 * SettingsViewImpl with a SettingsPresenter over the same binding, styles the logout button, then
 * adds the rows. Rows appear in the order the add calls run, so reordering those calls reorders
 * the screen; because every call appends, binding the same binding twice would duplicate each row
 * and divider.
 */
package io.belvinor.android.podcast.app.setting.index.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.SettingBinding
import io.belvinor.android.podcast.app.user.settings.contract.SettingPresenter
import io.belvinor.android.podcast.app.user.settings.presenter.SettingsPresenter
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.app.setting.index.view.item.createItem
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class SettingLayout {
    /**
     * Appends a 1dp, full-width line in the divider colour, inset on the left by
     * common_distance_20 and spaced 8dp above and below, to separate groups of rows.
     */
    private fun addDivider(binding: SettingBinding) {
        View(binding.getContext())
            .run {
                this.setBackgroundColor(
                    ColorUtils.getColor(context, (R.color.divider_color))
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(context, 1)
                ).apply {
                    leftMargin = DimenUtils.dimenToPx(context, R.dimen.common_distance_20)
                    topMargin = DimenUtils.dpToPx(context, 8)
                    bottomMargin = DimenUtils.dpToPx(context, 8)
                }
                // run yields the configured view itself, so also receives that view and appends
                // it.
                this
            }
            .also { binding.items.addView(it) }
    }

    /**
     * Configures an item through the createItem builder with icon, title and click handler,
     * appends its root to the items container, and returns the item.
     */
    private fun addSettingItem(
        binding: SettingBinding,
        iconRes: Int,
        @StringRes titleRes: Int,
        onClick: () -> Unit
    ): ItemView {
        createItem(binding.getContext()) {
            this.iconRes = iconRes
            this.titleRes = titleRes
            this.clickListener = onClick
        }.also {
            binding.items.addView(it.root)
            // Returning from inside also ends the function with the newly added item.
            return it
        }
    }

    /**
     * Asks for confirmation before logging out; only the positive button reaches presenter.logout,
     * so dismissing the dialog leaves the session untouched.
     */
    private fun onLogoutClick(
        binding: SettingBinding,
        presenter: SettingPresenter,
        it: Unit
    ) {
        // the first (title) parameter keeps its default
        binding
            .getContext()
            .yesOrNoDialog(messageResId = R.string.logout_double_check) {
                setPositiveText(R.string.logout)
                setPositiveListener {
                    presenter.logout()
                }
            }
    }

    /**
     * Adds rows in three groups split by dividers: import and account; download, push, privacy,
     * playback and teen mode; then scan and about. Each row only forwards its click to one
     * presenter method.
     */
    @SuppressLint("CheckResult")
    private fun setListener(binding: SettingBinding, presenter: SettingPresenter) {
        addSettingItem(binding, R.drawable.ic_settings_personal_import, R.string.import_podcast) {
            presenter.openImport()
        }

        addSettingItem(binding, R.drawable.ic_settings_personal_link_account, R.string.account_and_safety) {
            presenter.openAccountSafety()
        }

        addDivider(binding)

        addSettingItem(binding, R.drawable.ic_settings_personal_download, R.string.auto_download_setting) {
            presenter.openAutoDownload()
        }

        addSettingItem(binding, R.drawable.ic_settings_personal_notification, R.string.push_setting) {
            presenter.openPushSettings()
        }

        addSettingItem(binding, R.drawable.ic_settings_privacy_privacy_settings, R.string.private_setting) {
            presenter.openPrivacySettings()
        }

        addSettingItem(binding, R.drawable.ic_settings_personal_play_settings, R.string.play_setting) {
            presenter.openPlaySettings()
        }

        addSettingItem(binding, R.drawable.ic_settings_personal_youth_escort, R.string.teen_mode) {
            presenter.openTeenMode()
        }

        addDivider(binding)

        addSettingItem(binding, R.drawable.ic_settings_personal_scan_qrcode, R.string.scan_code) {
            presenter.onScanClick()
        }

        addSettingItem(binding, R.drawable.ic_settings_personal_about, R.string.about_us) {
            presenter.openAbout()
        }

        // Each click on the logout button emits Unit and opens the confirmation dialog; the
        // returned Disposable is not kept, which the CheckResult suppression covers.
        binding.logout.clicks()
            .subscribe {
                onLogoutClick(binding, presenter, it)
            }
    }

    private fun styleLogout(binding: SettingBinding) {
        // Gives the logout button a white rounded-rectangle background with the default corner
        // radius.
        withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.white)).apply(binding.logout)
    }

    fun bind(binding: SettingBinding) {
        // View and presenter are locals; they stay reachable through the row lambdas and the
        // logout subscription that capture the presenter.
        val view = SettingsViewImpl(binding)
        val presenter = SettingsPresenter(view)

        styleLogout(binding)

        setListener(binding, presenter)
    }
}
