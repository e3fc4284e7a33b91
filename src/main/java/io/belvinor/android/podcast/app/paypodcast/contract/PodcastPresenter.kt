package io.belvinor.android.podcast.app.paypodcast.contract

import io.belvinor.android.podcast.remote.model.Podcast

/**
 * showPodcast supplies the podcast that onPlayClick later acts on.
 */
interface PodcastPresenter {

    /**
     * 点击：按是否为未购买的付费播客打开对应页面，并上报
     */
    fun onPlayClick()

    /**
     * 展示 播客 的 Podcast 信息
     */
    fun showPodcast(podcast: Podcast)
}
