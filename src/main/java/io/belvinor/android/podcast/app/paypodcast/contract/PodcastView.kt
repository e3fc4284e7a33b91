/*
 * Lets a presenter read page names for tracking, open a route path, and push the cover, title,
 * description and paid state onto the screen.
 */
package io.belvinor.android.podcast.app.paypodcast.contract

import com.ralrero.podcast.proto.PageName

interface PodcastView {

    /**
     * 获取 页面名称
     */
    fun getPageName(): Pair<PageName, PageName>

    /**
     * 打开 path 对应的页面
     */
    fun loadCover(path: String)

    /**
     * 显示 封面、标题、简介
     */
    fun showInfo(cover: String?, title: String?, description: String)

    /**
     * 是否为未购买的付费播客
     */
    fun showPaid(paid: Boolean)
}
