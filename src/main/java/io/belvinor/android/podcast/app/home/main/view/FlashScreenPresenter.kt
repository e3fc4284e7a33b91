/*
 * Runs the launch flash screen on MainActivity's layout. bindFlashScreen either shows the screen
 * SplashManager hands out or routes straight to the discover URL. While the picture shows, the
 * countdown, the skip label and an optional picture tap all end in routeHomeLaunch.
 * routeHomeLaunch cancels the countdown and finishes the activity, so a countdown that has already
 * been stopped cannot route a second time. Views and taps are logged as flash screen events that
 * carry the screen id and url.
 */
package io.belvinor.android.podcast.app.home.main.view

import android.annotation.SuppressLint
import android.view.View
import android.webkit.URLUtil
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import router.startRouter
import io.belvinor.android.podcast.app.binding.ActivityMainBinding
import io.belvinor.android.podcast.app.main.home.state.LaunchParams
import io.belvinor.android.podcast.app.splash.SplashManager
import io.belvinor.android.podcast.app.singleton.cosmos.discoverUrl
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.FlashScreen
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import java.util.concurrent.TimeUnit

class FlashScreenPresenter {

    /**
     * Kept so that a skip or picture tap can stop the countdown before its completion routes
     * again.
     */
    private var countdownDisposable: Disposable? = null

    private fun dispatchFlashScreen(
        receiver: EventEditor,
        screen: FlashScreen,
        pages: Pair<PageName, PageName>
    ) {
        // Shared by the view and click events: the content type and id are always added, the url
        // only when the screen has one, then the page pair.
        receiver.apply {
            addContentInfo(ContentType.FLASH_SCREEN, screen.id)
            screen.url?.let { url ->
                contentInfo { this.url = url }
            }
            addPageNames(pages)
        }
    }

    /**
     * Disposes the countdown first, so a tap during the countdown leaves no completion to fire a
     * second route. The params map is passed to discoverUrl unchanged.
     */
    private fun ActivityMainBinding.routeHomeLaunch(params: Map<String, String>) {
        countdownDisposable?.dispose()
        countdownDisposable = null
        getActivity()?.finish()
        getContext().startRouter(discoverUrl(params))
    }

    /**
     * The skip label gets a rounded background, and the picture is center-cropped into ivPic.
     */
    private fun ActivityMainBinding.showPicture(picUrl: String) {
        withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.c_light_gray_ar60))
            .apply(tvSkip)
        ivPic.load(picUrl) {
            it.centerCrop()
        }
    }

    private fun ActivityMainBinding.setupListeners(
        screen: FlashScreen,
        params: Map<String, String>
    ) {
        // Skip keeps the original launch params, while a picture tap replaces them with the
        // screen's own target.
        tvSkip.clicks().doOnNext {
            routeHomeLaunch(params)

            trackFlashScreen(screen, isSkip = true, getRootPageNames())
        }.subscribe()

        // Example: an http or https screen url is wrapped by webUrl(), and any other url passes
        // through as is. With no url at all, picture taps are not listened to.
        screen.url
            ?.let { url ->
                if (URLUtil.isNetworkUrl(url)) url.webUrl()
                else url
            }
            ?.let { routeUrl ->
                ivPic.clicks()
                    .doOnNext {
                        routeHomeLaunch(
                            mapOf(
                                "home_launch_params_json" to routeUrl.let { LaunchParams(it) }
                                    .toJsonString()
                            )
                        )

                        trackFlashScreen(screen, isSkip = false, getRootPageNames())
                    }
                    .subscribe()
            }
    }

    @SuppressLint("SetTextI18n")
    private fun ActivityMainBinding.startDelay(params: Map<String, String>) {
        // Emits 0, 1, 2 and 3 one second apart, starting at once, so the label counts 3, 2, 1, 0.
        // Completion follows the last tick at about three seconds and routes with the original
        // params.
        countdownDisposable = Observable
            .intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnNext { t: Long ->
                tvSkip.text = buildString {
                    append("跳过")
                    append(" (")
                    append(3 - t)
                    append(") ")
                }
            }
            .doOnComplete {
                routeHomeLaunch(params)
            }
            .subscribe()
        // Captures this call's disposable, so detaching the skip label stops the countdown and its
        // completion can no longer route from a view that is gone.
        val countdown = countdownDisposable
        tvSkip.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                countdown?.dispose()
            }
        })
    }

    /**
     * Both taps share one event name and differ only by content, which is "skip" or "click".
     */
    private fun trackFlashScreen(
        screen: FlashScreen,
        isSkip: Boolean,
        pages: Pair<PageName, PageName>
    ) {
        track {
            dispatchFlashScreen(
                this,
                screen,
                pages
            )
            contentInfo {
                content = if (isSkip) "skip" else "click"
            }
            addClickEvent(
                "flash_screen_ad_click"
            )
        }
    }

    /**
     * Only the home_launch_params_json extra is copied. Without it the map stays empty.
     */
    fun bindFlashScreen(binding: ActivityMainBinding) {
        val extras = mutableMapOf<String, String>()
        binding.getActivity()?.intent?.getStringExtra("home_launch_params_json")?.let { params ->
            extras["home_launch_params_json"] = params
        }
        // show flash screen
        val screen = SplashManager.takeScreenToShow()
        // A null screen means there is nothing to show, so the launch goes straight on.
        if (screen != null) {
            binding.apply {
                // Relies on SplashManager returning screens that have a picture url, because a
                // null one throws here.
                showPicture(screen.picUrl!!)

                setupListeners(screen, extras)

                startDelay(extras)
            }

            track {
                dispatchFlashScreen(this, screen, binding.getActivity().getPageNames())
                addViewEvent(
                    "flash_screen_ad_view"
                )
            }
        }
        // jump to home
        else {
            binding.routeHomeLaunch(extras)
        }
    }
}
