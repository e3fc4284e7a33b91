/*
 * Drives the home screen activity around its binding: bind() builds the tab controller and play
 * bar, reads the launch intent, starts app initialization and registers for event bus messages.
 * handleIntent only records what the launch asked for in launchType, pendingUrl and fromWidget.
 * onResume later acts on that record and clears it, so the intent takes effect once the screen is
 * visible. A logout message restarts the home activity with an exit flag, which handleIntent turns
 * into a jump back to MainActivity.
 */
package io.belvinor.android.podcast.app.home.index.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.podcast.cosmos.R
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.binding.ActivityHomeBinding
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.widget.blur.hideBlur
import io.belvinor.android.podcast.app.widget.blur.hideBlurImmediately
import io.belvinor.android.podcast.app.login.impl.EmptyEvent
import io.belvinor.android.podcast.app.main.home.contract.HomePresenter
import io.belvinor.android.podcast.app.main.home.state.LaunchParams
import io.belvinor.android.podcast.app.main.home.presenter.AppInitializer
import io.belvinor.android.podcast.app.home.main.view.startMainActivity
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.playlist.edit.ensurePage
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class HomeIndexPresenter(
    private val binding: ActivityHomeBinding
) : ContextProvider {

    /**
     * Values for launchType, where -1 means nothing is pending. Scheme wins over widget and
     * update, because handleIntent returns as soon as it finds a scheme URL.
     */
    companion object {
        private const val TYPE_SCHEME = 1
        private const val TYPE_WIDGET = 2
        private const val TYPE_UPDATE = 3
    }

    /**
     * Set by bind(). Until then, calls through it are skipped by the safe calls.
     */
    private var pageController: HomePresenter? = null

    /**
     * Holds the scheme target from handleIntent until the delayed navigation started in onResume
     * runs.
     */
    private var pendingUrl: String? = null
    private var fromWidget = false
    private var launchType = -1

    private var routerDisposable: Disposable? = null

    /**
     * Returns true when the intent carries exit_to_login, after finishing this activity and
     * starting MainActivity, so the caller stops handling the intent. A null intent or a missing
     * extra gives false.
     */
    private fun handleExitToLogin(
        binding: ActivityHomeBinding,
        intent: Intent?
    ): Boolean {
        if (intent != null && intent.getBooleanExtra("exit_to_login", false)) {
            binding.getActivity()?.finish()
            binding.getContext().startMainActivity()
            return true
        }
        return false
    }

    // handle initial intent which use to handle widget/scheme
    private fun handleIntent(
        binding: ActivityHomeBinding,
        intent: Intent?
    ) {
        // handle exit to login
        if (handleExitToLogin(binding, intent)) return

        // handle scheme
        val url = intent?.getStringExtra("home_launch_params_json")
            ?.fromJsonOrNull(LaunchParams::class.java)
            ?.schemeUrl
        // A scheme launch skips the type checks, and it never forwards the intent to
        // pageController.onNewIntent.
        if (url != null) {
            launchType = TYPE_SCHEME
            pendingUrl = url
            return
        }

        // handle widget
        intent?.let { i ->
            when (i.getStringExtra("type")) {
                "playlist" -> {
                    launchType = TYPE_WIDGET
                    val uri = i.getParcelableExtra<Uri>("originUrl")
                    // Only the exact query value "true" counts. A missing Uri or parameter leaves
                    // fromWidget false.
                    fromWidget = uri?.getQueryParameter("isFromWidget") == "true"
                }
                "restart" -> {
                    // Restart replaces this activity with a fresh HomeActivity and leaves
                    // launchType unchanged.
                    binding.getActivity()?.finish()
                    binding.getContext().startActivity(
                        Intent(
                            binding.getContext(), HomeActivity::class.java
                        )
                    )
                }
                else -> {
                    pageController?.onNewIntent(i)

                    // show update tip after upgrading
                    PersistenceHolder.persistence.apply {
                        // Example: a stored value of 0 and a resource value of 5 give TYPE_UPDATE
                        // and store 5. The next launch compares 5 < 5, so TYPE_UPDATE is set only
                        // once for each raised resource value.
                        val lastUpgradeTipVersion = getWithDefault(
                            "upgrade_tip_shown_build_number",
                            0
                        )
                        val upgradeTipVersion = binding.getContext().resources
                            .getInteger(R.integer.upgrade_tip_version)

                        if (lastUpgradeTipVersion < upgradeTipVersion) {
                            // This is written before onResume runs, so the tip counts as shown
                            // even if the activity never resumes.
                            put("upgrade_tip_shown_build_number", upgradeTipVersion)
                            launchType = TYPE_UPDATE
                        }
                    }
                }
            }
        }
    }

    private fun navigateToUrl(url: String, unit: Unit) {
        binding.getContext().openUrl(url)
        Looker.addBreadcrumb("start router $url")
    }

    /**
     * Logs the widget open only when the playlist link was flagged isFromWidget. onResume calls
     * this on every TYPE_WIDGET resume.
     */
    private fun trackWidgetOpen(binding: ActivityHomeBinding) {
        if (fromWidget) {
            track {
                addPageNames(binding.getRootPageNames())
                contentAddInfo {
                    type = "playlist"
                }
                addViewEvent(
                    "open_from_widget"
                )
            }
        }
    }

    override fun getContext(): Context = binding.getContext()

    fun onNewIntent(data: Intent?) {
        handleIntent(binding, data)
    }

    /**
     * Cancels a pending scheme navigation, if there is one. Clearing the field makes repeated
     * calls do nothing.
     */
    fun dispose() {
        val disposable = routerDisposable
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            routerDisposable = null
        }
    }

    fun onResume(activity: Activity) {
        // Removes the blur without animation on every resume, before any pending launch work.
        activity.hideBlurImmediately()

        when (launchType) {
            TYPE_SCHEME -> {
                val pUrl = pendingUrl
                if (pUrl != null) {
                    // Kept in routerDisposable so dispose() can cancel it. pendingUrl is kept
                    // until the navigation runs, so a cancelled one is retried on the next resume.
                    routerDisposable = Single.just(Unit)
                        .delay(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            pendingUrl = null
                            launchType = -1
                            navigateToUrl(pUrl, it)
                        }
                        .subscribe()
                }
            }
            TYPE_WIDGET -> {
                binding.getContext().ensurePage()
                trackWidgetOpen(binding)
            }
            TYPE_UPDATE -> {
                pageController?.onResume()
            }
        }
        // Clears the launch record once it is handled. The exception is a scheme URL still waiting
        // for its delayed navigation, which clears the record itself when it runs.
        if (launchType != TYPE_SCHEME || pendingUrl == null) {
            pendingUrl = null
            launchType = -1
        }

        // Refreshes widgets on every resume, whether or not a launch was pending.
        AppInitializer.refreshWidgets()
    }

    fun bind() {
        // pageController must exist before handleIntent runs, because the default intent branch
        // forwards to it and TYPE_UPDATE later resumes it.
        pageController = HomeTabController().bind(binding)

        val factory = PlayBarFactory()
        factory.create(
            binding.contentLayout,
            binding.playBarLayout,
            dpToPx(binding.getContext(), 6f)
        )

        // Handles the intent that created the activity. Later intents arrive through onNewIntent.
        handleIntent(binding, binding.getActivity()?.intent)

        AppInitializer.init(binding.getContext())

        // This registration is what delivers BlurPageHolder and EmptyEvent to the two @Subscribe
        // methods below.
        EventBusHelper.register(this)
    }

    @Suppress("unused")
    @Subscribe
    fun onDismissBlur(data: BlurPageHolder) {
        // Only a Pick page dismissal fades the blur, over 300 ms. Messages from other pages are
        // ignored.
        if (data.blurPage == BlurPage.Pick) {
            binding.getActivity()?.hideBlur(300L)
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onLogout(data: EmptyEvent) {
        // Relaunches HomeActivity with exit_to_login set, and handleExitToLogin then finishes it
        // and opens MainActivity. Nothing happens if the binding has no activity.
        binding.getActivity()?.let { activity ->
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra("exit_to_login", true)
            activity.startActivity(intent)
        }
    }
}
