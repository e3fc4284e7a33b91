package io.belvinor.android.podcast.utils.view.tip

import android.app.Activity
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/**
 * Tells the podcaster once, on the first studio visit, that the podcaster web backend at [url]
 * offers the full tools.
 */
fun Activity.showIntercomTip(url: String) {
    val storage = PersistenceHolder.storage
    if (storage.getWithDefault("studio_intercom_tip_shown", false)) {
        return
    }
    storage.put("studio_intercom_tip_shown", true)
    ToastUtils.showToast(this, "在电脑上打开主播后台可使用更多功能：\n$url")
}
