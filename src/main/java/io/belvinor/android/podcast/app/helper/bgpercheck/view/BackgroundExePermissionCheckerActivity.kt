/*
 * Shows a screen that reports whether the app may post notifications and whether it is exempt from
 * battery optimization, with a list of settings steps under each panel. onCreate inflates the
 * layout, styles the panels and wires the clicks once. onResume reads both states again through
 * updateStatus, so the screen reflects changes the user made in system settings. updateStatus
 * writes the two Boolean fields and the click filters read them, so a panel click opens its
 * settings page only while that permission is still missing. A failed settings launch shows a
 * toast.
 */
package io.belvinor.android.podcast.app.helper.bgpercheck.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.BgExePermissionCheckerBinding
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.res.getArrPro
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.sdk.ktx.dimen.getDimen
import io.belvinor.android.sdk.ktx.view.visibleIf as negativeSlideWithAlpha

class BackgroundExePermissionCheckerActivity : AppCompatActivity() {

    /**
     * Set by updateStatus to the negation of areNotificationsEnabled, so it is true while
     * notifications are off. It stays false until the first onResume.
     */
    private var notificationGranted: Boolean = false
    /**
     * Set to true while the app is not ignoring battery optimizations, and read by the power
     * panel's click filter.
     */
    private var batteryUnrestricted: Boolean = false

    private lateinit var binding: BgExePermissionCheckerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BgExePermissionCheckerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews(binding)
        bindClickListeners(binding)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the foreground, including the return from the
        // settings pages opened below.
        updateStatus(binding)
    }

    private fun setupViews(binding: BgExePermissionCheckerBinding) {
        // One background creator is reused for all three panels, so they share the same fill and
        // default corner radius.
        val backgroundCreator = ShapeBackgrounds.roundRectFillColor(R.color.c_dark_grayish_blue_ar08)
            .withDefaultCornerRadius()
        backgroundCreator.apply(binding.notiPerLayout)
        backgroundCreator.apply(binding.powerPerLayout)
        backgroundCreator.apply(binding.otherWays)

        // Each array resource becomes one TextView per entry, appended in array order inside the
        // layout.
        binding.notiPath.addPathItems(R.array.bg_exe_noti_paths)
        binding.powerPath.addPathItems(R.array.bg_exe_ignore_power_opt_paths)
        binding.lockPath.addPathItems(R.array.bg_exe_lock_paths)
    }

    private fun bindClickListeners(binding: BgExePermissionCheckerBinding) {
        // Clicks pass the filter only while the matching flag is true, so tapping a panel whose
        // permission is already in place does nothing.
        binding.notiPerLayout.clicks()
            .filter { canOpenNotificationSettings(it) }
            .doOnNext { onNotificationClick(it) }
            .subscribe()

        binding.powerPerLayout.clicks()
            .filter { canOpenPowerSettings(it) }
            .doOnNext { onPowerClick(it) }
            .subscribe()
    }

    private fun canOpenNotificationSettings(d: Unit) = notificationGranted
    private fun onNotificationClick(d: Unit) {
        openNotificationSettings()
    }

    private fun canOpenPowerSettings(d: Unit) = batteryUnrestricted
    private fun onPowerClick(d: Unit) {
        openBatterySettings()
    }

    private fun LinearLayout.addPathItems(@ArrayRes arrRes: Int) {
        this@BackgroundExePermissionCheckerActivity.getArrPro(arrRes)
            .map { it.createPathItem() }
            .forEach { addView(it) }
    }

    /**
     * Builds a full-width row of 16sp text with extra line spacing and a top margin, so that
     * consecutive path steps are spaced apart.
     */
    private fun String.createPathItem(): TextView {
        return TextView(this@BackgroundExePermissionCheckerActivity).apply {
            textSize = 16f
            val spaceHeight = context.getDimen(R.dimen.line_space_16sp)
            setLineSpacing(spaceHeight.toFloat(), 1f)
            text = this@createPathItem
            setTextColor(this@BackgroundExePermissionCheckerActivity.getCompatColor(R.color.c_very_dark_grayish_blue_ar60))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (context.getDimen(R.dimen.common_distance_15))
            }
        }
    }

    /**
     * 跳转至电池优化设置界面
     */
    private fun openBatterySettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        // startActivity throws when no activity on the device handles the action; the toast is
        // shown in place of a crash.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.jump_fail)
        }
    }

    /**
     * 跳转至通知设置页面
     */
    private fun openNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.jump_fail)
        }
    }

    private fun updateStatus(binding: BgExePermissionCheckerBinding) {
        val colorSuccess = getCompatColor(R.color.c_slightly_desaturated_lime_green_7a)
        val colorWarning = getCompatColor(R.color.c_soft_orange)

        // check notification state
        val granted = NotificationManagerCompat.from(binding.context).areNotificationsEnabled()
        notificationGranted = !granted
        val showNotiPath = notificationGranted

        val showIcon =
            if (granted) R.drawable.ic_system_global_state_success else R.drawable.ic_system_global_state_warning
        binding.notiStatus.setImageResource(showIcon)

        // The aliased call returns a nullable view, and the warning tint is applied only when a
        // view comes back.
        binding.notiArrow.negativeSlideWithAlpha { !granted }?.setColorFilter(colorWarning)

        binding.notiPerText.run {
            text = if (granted) "已获取通知权限" else "未获得通知权限，「点击设置」"
            setTextColor(if (granted) colorSuccess else colorWarning)
        }

        binding.notiPath.isVisible = showNotiPath

        // check power optimization ignore state
        val systemSer = (getSystemService(Context.POWER_SERVICE) as PowerManager)
        // Example: with optimization still active, ignoring is false, so batteryUnrestricted
        // becomes true. The warning icon and text appear, the power path list is shown and the
        // panel becomes clickable.
        val ignoring = systemSer.isIgnoringBatteryOptimizations(packageName)
        batteryUnrestricted = !ignoring
        val showPowerPath = !ignoring

        val showPowerIcon =
            if (ignoring) R.drawable.ic_system_global_state_success else R.drawable.ic_system_global_state_warning
        binding.powerStatus.setImageResource(showPowerIcon)

        binding.powerArrow.negativeSlideWithAlpha { !ignoring }?.setColorFilter(colorWarning)

        binding.powerPerText.run {
            text = if (ignoring) {
                "省电优化已取消"
            } else {
                "省电优化已打开, 为了应用保持后台运行请取消省电优化，「点击设置」"
            }
            setTextColor(if (ignoring) colorSuccess else colorWarning)
        }

        binding.powerPath.isVisible = showPowerPath
    }
}
