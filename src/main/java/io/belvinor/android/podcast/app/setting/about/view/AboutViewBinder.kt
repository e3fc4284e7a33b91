/*
 * Fills the About screen from its view binding and connects it to an AboutPresenter. bind wraps
 * the binding in an AboutViewHolder and gives that holder to the presenter. It then adds the
 * content: action-bar padding, a striped logo, and the setting rows. Next it subscribes click
 * handlers, which either call presenter actions or open web pages, and it writes the version label
 * last. Rows are appended to layItems in call order, and the update rows are added only outside
 * Google Play installs. The WeChat, Weibo and newsletter buttons also swap a background image on
 * touch without consuming the event.
 */
package io.belvinor.android.podcast.app.setting.about.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.about.presenter.AboutPresenter
import io.belvinor.android.podcast.app.about.view.AboutActions
import io.belvinor.android.podcast.app.binding.ActivityAboutBinding
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.app.setting.index.view.item.createItem
import io.belvinor.android.podcast.app.setting.index.view.item.createSwitchItem
import io.belvinor.android.podcast.app.singleton.market.InstallChannel
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.config.AutoDownloadSetting
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.addBatteryIllustration
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.sdk.ktx.display.screenWidth as getScreenWidth
import io.belvinor.android.update.IfUpdate
import router.startRouter

class AboutViewBinder {

    /**
     * Builds a row with createItem, appends its root to layItems and returns the ItemView, so rows
     * appear in the order this is called.
     */
    private fun addSettingItem(
        binding: ActivityAboutBinding,
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        onClick: () -> Unit,
    ): ItemView =
        createItem(binding.getContext()) {
            this.iconRes = iconRes
            this.titleRes = titleRes
            clickListener = onClick
        }.also {
            binding.layItems.addView(it.root)
        }

    /**
     * The touch listener only swaps the pressed image. performClick is left to the normal click
     * path because onPressTouch never consumes the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindPressState(btn: View, ivState: ImageView) {
        btn.setOnTouchListener { _, event ->
            onPressTouch(ivState, event)
        }
    }

    /**
     * Any action other than ACTION_DOWN restores the up image, including move, up and cancel. So
     * moving a finger after pressing already shows the released state.
     */
    private fun onPressTouch(ivState: ImageView, event: MotionEvent): Boolean {
        ivState.setImageResource(
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                R.drawable.illustration_about_button_down
            } else {
                R.drawable.illustration_about_button_up
            }
        )
        // not consumed, so the click listener still fires
        return false
    }

    /**
     * The label is the fixed version, then a -debug suffix when AppHolder.isDebuggable, then the
     * build number in parentheses. A debuggable build shows 2.16.0-debug(451).
     */
    @SuppressLint("SetTextI18n")
    private fun bindVersionName(binding: ActivityAboutBinding) {
        binding.tvVersionName.text =
            "2.16.0" +
                (if (AppHolder.isDebuggable) "-debug" else "") +
                "" +
                "(451)"
    }

    @SuppressLint("CheckResult")
    private fun setupListeners(binding: ActivityAboutBinding, presenter: AboutActions) {
        // Back closes the hosting activity; if getActivity gives null, the tap does nothing.
        binding.ivBack.clicks().subscribe {
            binding.getActivity()?.finish()
        }

        binding.layAgreement.apply {
            tvUserAgreement.clicks().subscribe {
                getContext().startRouter(
                    "https://www.podcast.example/agreement".webUrl()
                )
            }
            tvPrivacyAgreement.clicks().subscribe {
                getContext().startRouter(
                    "https://www.podcast.example/privacy".webUrl()
                )
            }
        }

        // Tapping the version label asks the presenter to open settings.
        binding.tvVersionName.clicks().subscribe {
            presenter.openSettings()
        }

        binding.laySocialWechat.clicks().subscribe {
            presenter.openWeixin()
        }

        binding.laySocialWeibo.clicks().subscribe {
            presenter.openWeibo()
        }

        binding.layNewsLetter.clicks().subscribe {
            presenter.openDefaultPage()
        }

        // These touch listeners run alongside the click subscriptions above, and both fire because
        // the touch handler returns false.
        bindPressState(binding.laySocialWechat, binding.ivBgWechat)
        bindPressState(binding.laySocialWeibo, binding.ivBgWeibo)
        bindPressState(binding.layNewsLetter, binding.ivBgNewLetter)
    }

    private fun setupContent(binding: ActivityAboutBinding, presenter: AboutActions) {
        // Pads the action bar by the action-bar height dimension, converted to pixels.
        binding.layActionBar.addTopPadding(
            binding.getContext().dimenToPx(R.dimen.action_bar_height)
        )
        val stripe = StripeDrawable().apply {
            colors = StripeDrawable.solidColors
        }
        binding.layLogo.apply {
            background = stripe
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The multiply comes before the divide so integer math keeps the fraction. A 1080
                // px screen caps the logo at 1080*4/9 = 480 px, whereas computing 4/9 first would
                // give 0.
                matchConstraintMaxWidth = getScreenWidth(binding.getContext()) * 4 / 9
            }
        }
        binding.rootLayout.addBatteryIllustration()

        // The Lab row and then the Join Us row are always the first two entries in layItems.
        addSettingItem(
            binding = binding,
            iconRes = R.drawable.ic_settings_about_lab,
            titleRes = R.string.settings_about_lab,
            onClick = {
                presenter.openLab()
            }
        )

        addSettingItem(
            binding = binding,
            iconRes = R.drawable.ic_settings_about_job,
            titleRes = R.string.settings_about_job,
            onClick = {
                presenter.openJoinUs()
            }
        )

        // The check-update row and the Wi-Fi auto-update switch are added only when the install
        // channel is not Google Play.
        if (!InstallChannel.isGooglePlay) {
            addSettingItem(
                binding = binding,
                iconRes = R.drawable.ic_settings_about_check_update,
                titleRes = R.string.settings_about_check_update,
                onClick = {
                    presenter.openUpdate()
                }
            )

            binding.layItems.addView(
                createSwitchItem(binding.getContext()) {
                    iconRes = R.drawable.ic_settings_about_wifi_auto_update
                    titleRes = R.string.settings_about_wifi_auto_update
                    // The switch reads its shown state from IfUpdate.isBlocked().
                    setSwitchGetterBlock {
                        IfUpdate.isBlocked()
                    }
                    // On toggle, the new value is stored through AutoDownloadSetting. A click
                    // event is also tracked, tagged with the page names of the root view.
                    setSwitchPutterBlock {
                        AutoDownloadSetting.setWifiAutoDownload(it)
                        trackEvent {
                            addPageNames(binding.root.getPageNamesOfView())
                            updateContentInfo {
                                content = if (it) "on" else "off"
                            }
                            addClickEvent("auto_download_enable_click")
                        }
                    }
                }
            )
        }
    }

    /**
     * One presenter, whose view is the holder, backs both the setting rows and the click handlers.
     * Content and listeners are set up before the version label is written.
     */
    fun bind(binding: ActivityAboutBinding) {
        val aboutViewHolder = AboutViewHolder(binding)
        val presenter = AboutPresenter(aboutViewHolder)
        setupContent(binding, presenter)
        setupListeners(binding, presenter)
        bindVersionName(binding)
    }
}
