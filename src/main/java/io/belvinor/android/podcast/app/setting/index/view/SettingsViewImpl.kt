/*
 * Carries out the presenter's view requests for the settings screen: each method turns a request
 * into navigation, a dialog or a permission check, using the context reached through the binding.
 * Permission requests run the given callback at once when already granted, and otherwise go
 * through the fragment found from the binding, with each result handled by onPermissionResult.
 */
package io.belvinor.android.podcast.app.setting.index.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.belvinor.android.permission.Permission as Permission2
import io.belvinor.android.permission.PermissionRequester
import io.belvinor.android.podcast.app.binding.SettingBinding
import io.belvinor.android.podcast.app.user.settings.contract.SettingsView
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.app.setting.about.view.startAboutActivity
import io.belvinor.android.podcast.app.setting.downloadsetting.view.startDownloadSetting
import io.belvinor.android.podcast.app.setting.teenmode.view.startTeenModeSetting
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.widget.dialog.createBlockingDialog
import router.startRouter

class SettingsViewImpl(
    private val binding: SettingBinding
) : SettingsView {

    /**
     * Page tracking is tied to the binding's root view.
     */
    override val analytics: PageTrackable = ViewPageTrackable(binding.root)

    /**
     * Runs the callback only on a grant; a permanent denial shows a toast, and a denial that can
     * still be asked again does nothing.
     */
    private fun onPermissionResult(doOnGranted: () -> Unit, permission: Permission2) {
        if (permission.granted) {
            doOnGranted()
        } else if (permission.neverAsk) {
            ToastUtils.showToast(
                binding.getContext(),
                "请在开启相机权限后重试"
            )
        }
    }

    /**
     * Navigates by router path instead of naming a specific activity.
     */
    override fun openPage(path: String) {
        binding.getContext().startRouter(path)
    }

    override fun showLoggingOut() {
        val c = binding.getContext()
        // The blocking dialog is shown here but not dismissed by this class.
        c.createBlockingDialog(c.getString(R.string.logouting)).showSafely()
    }

    override fun openAbout() {
        binding.getContext().startAboutActivity()
    }

    override fun openTeenModeSettings() {
        binding.getContext().startTeenModeSetting()
    }

    override fun openDownloadSettings() {
        binding.getContext().startDownloadSetting()
    }

    @SuppressLint("CheckResult")
    override fun requestPermission(permission: String, doOnGranted: () -> Unit) {
        // Already granted: the callback runs synchronously and no request is made.
        if (!PermissionRequester.isGranted(binding.getContext(), permission)) {
            // If no fragment can be found from the binding, nothing is requested and the callback
            // never runs.
            binding.getFragment()
                ?.let { fragment ->
                    PermissionRequester.create(fragment)
                        .requestPermission(permission)
                        .subscribe {
                            // Each emitted permission result is routed through onPermissionResult.
                            onPermissionResult(doOnGranted, it)
                        }
                }
        } else {
            doOnGranted()
        }
    }
}
