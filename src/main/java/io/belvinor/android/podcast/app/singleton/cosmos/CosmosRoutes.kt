package io.belvinor.android.podcast.app.singleton.cosmos

import android.net.Uri
import app.uri.router.UriPrefixHandler
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.account.wechat.view.WechatAuthHelper
import io.belvinor.android.podcast.app.i.a.a.observeEpisode
import io.belvinor.android.podcast.app.player.control.EpisodeLoader
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.singleton.event.getPageInfoGetter
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.time.toMillis
import io.belvinor.android.podcast.utils.text.parseLongOrDefault
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely

class CosmosRoutes : UriPrefixHandler(Uri.parse("cosmos://action.cos")) {
    init {
        path("player/seekEpisode") {
            // seekEpisode is the only route that calls allowExtras; the other three call
            // ignoreExtras.
            extraParams.allowExtras()
            // Both id and timeSec must be present; if either is missing, the block ends without
            // playing anything.
            requirement { _, intent ->
                intent.getStringExtra("id")?.also { id ->
                    intent.getStringExtra("timeSec")?.also { timeSecStr ->
                        id.observeEpisode { epiWrapper ->
                            PlayerManager.episodePlayer.play(epiWrapper) {
                                val timeSec = timeSecStr.parseLongOrDefault()
                                seekPosMillis = toMillis(timeSec)
                                val source = intent.getStringExtra("contentAddInfoType")
                                // Tracking is set up only when contentAddInfoType is non-empty;
                                // null or an empty value, which is the buildSeekEpisodeUri
                                // default, leaves disableTrack and the track config as the play
                                // block had them.
                                if (!source.isNullOrEmpty()) {
                                    disableTrack = false
                                    configTrack {
                                        it.configPageInfo(getPageInfoGetter())
                                        it.epiWrapper = epiWrapper
                                        it.playOrPause = true
                                        it.isPlayBar = false
                                        it.startType = "timestamp"
                                        it.track {
                                            contentAddInfo {
                                                type = source
                                                // A missing contentAddInfoId becomes an empty
                                                // string, so the id set on contentAddInfo is never
                                                // null.
                                                this.id = intent.getStringExtra("contentAddInfoId")
                                                    ?: ""
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs inside the observeEpisode callback, right after play is
                            // requested, with the same id.
                            EpisodeLoader.loadEpisode(id)
                        }
                    }
                }
            }
        }
        path("basic/copy") {
            extraParams.ignoreExtras()
            // Nothing is copied when the content extra is absent.
            requirement { _, intent ->
                intent.getStringExtra("content")?.also {
                    ClipboardUtils.copyText(it)
                }
            }
        }
        path("basic/openSearchEngine") {
            extraParams.ignoreExtras()
            // The dialog is built only when content is present; each selection passes that same
            // content to its own BrowserUtils search.
            requirement { context, intent ->
                intent.getStringExtra("content")?.also { content ->
                    context.multiChoicesDialog {
                        titleRes = R.string.select_search_method

                        selection {
                            titleResId = R.string.magi
                            setOnClickAction {
                                BrowserUtils.searchMagi(context, content)
                            }
                        }

                        selection {
                            titleResId = R.string.baike
                            setOnClickAction {
                                BrowserUtils.searchBaike(context, content)
                            }
                        }
                    }.showSafely()
                }
            }
        }
        path("auth/rebindWechat") {
            extraParams.ignoreExtras()
            // The intent is ignored; only the context is needed to show the prompt.
            requirement { context, _ ->
                WechatAuthHelper.showSyncPrompt(context)
            }
        }
    }
}
