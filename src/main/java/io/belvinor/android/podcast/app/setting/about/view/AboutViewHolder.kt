/*
 * Implements AboutView over the About screen's binding, with page tracking tied to the root view.
 * openDefaultPage copies the version label's current text to the clipboard and shows a toast
 * anchored on that label. openUrl hands the path to the router with the binding's context.
 */
package io.belvinor.android.podcast.app.setting.about.view

import android.widget.TextView
import io.belvinor.android.podcast.app.about.view.AboutView
import io.belvinor.android.podcast.app.binding.ActivityAboutBinding
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.getContext
import router.startRouter

class AboutViewHolder(private val binding: ActivityAboutBinding) : AboutView {

    private val versionNameView: TextView = binding.tvVersionName
    override val pageInfo: PageTrackable = ViewPageTrackable(binding.root)

    override fun openDefaultPage() {
        ClipboardUtils.copyText(versionNameView.text.toString())
        ToastUtils.showToast(versionNameView, "已复制版本信息")
    }

    override fun openUrl(path: String) {
        binding.getContext().startRouter(path)
    }
}
