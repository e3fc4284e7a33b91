package io.belvinor.android.podcast.app.about.view

/**
 * What the About page's rows do: settings, the official Weibo and WeChat pages, the default page,
 * the lab, the jobs page and the update check.
 */
interface AboutActions {

    fun openSettings()

    fun openWeibo()

    fun openWeixin()

    fun openDefaultPage()

    fun openLab()

    fun openJoinUs()

    fun openUpdate()
}
