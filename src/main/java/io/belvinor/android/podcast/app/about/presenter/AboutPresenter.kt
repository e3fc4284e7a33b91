/*
 * Turns the about screen's actions into navigation on an AboutView and, for some of them, tracking
 * events. Web destinations go through openWebUrl, which wraps them with webUrl before the view
 * opens them. Lab and join-us opens are also logged by trackUrlClick, using the page info the view
 * supplies.
 */
package io.belvinor.android.podcast.app.about.presenter

import android.net.Uri
import io.belvinor.android.podcast.app.about.view.AboutActions
import io.belvinor.android.podcast.app.about.view.AboutView
import io.belvinor.android.podcast.app.singleton.router.page.settingsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.http.h5Url
import io.belvinor.android.podcast.utils.config.ConfigHolder
import io.belvinor.android.update.IfUpdate

class AboutPresenter(private val view: AboutView) : AboutActions {
    override fun openSettings() {
        view.openUrl(settingsUrl())
    }

    override fun openWeibo() {
        openWebUrl("https://www.podcast.example/weibo")
    }

    override fun openUpdate() {
        IfUpdate.checkUpdate(true)

        // The event is tagged with the view's page names and the new_version_click name, after the
        // update check has started.
        trackEvent {
            addPageNamesFromGetter(view.pageInfo)
            addClickEvent("new_version_click")
        }
    }

    override fun openDefaultPage() {
        view.openDefaultPage()
    }

    override fun openWeixin() {
        openWebUrl("https://www.podcast.example/weixin")
    }

    override fun openLab() {
        // This yields lab?displayHeader=false, which h5Url then turns into the address that is
        // both opened and tracked.
        val query = Uri.parse("lab").buildUpon()
            .appendQueryParameter("displayHeader", "false")
            .build()
            .toString()
        h5Url(query).let {
            openWebUrl(it)
            trackUrlClick(it)
        }
    }

    override fun openJoinUs() {
        // If the config or its joinUsPageUrl is null, nothing opens and no event is recorded.
        ConfigHolder.config
            ?.joinUsPageUrl
            ?.let {
                openWebUrl(it)
                trackUrlClick(it)
            }
    }

    private fun openWebUrl(url: String) {
        view.openUrl(webUrl(url))
    }

    private fun trackUrlClick(url: String) {
        trackEvent {
            addPageNamesFromGetter(view.pageInfo)
            updateContentInfo {
                this.url = url
            }

            addClickEvent("web_url_click")
        }
    }
}
