package io.belvinor.android.podcast.app.podcast.bulletin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import io.belvinor.android.podcast.app.widget.blur.showBlur
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Bulletin

/**
 * The bulletin travels as JSON under "bulletin_json", the key the binder reads. A null
 * bundle starts the activity without a shared-element transition.
 */
fun Activity.startBulletinDetail(bulletin: Bulletin, bundle: Bundle? = null) {
    val intent = Intent(this, PodcastBulletinDetailActivity::class.java)
    intent.putExtra("bulletin_json", bulletin.toJsonString())
    startActivity(intent, bundle)

    val contentRoot = findViewById<View>(android.R.id.content) as? ViewGroup
    // The blur is posted to the caller's first content child, so it runs after startActivity
    // returns. If there is no content root or child, no blur is shown.
    contentRoot?.getChildAt(0)?.post {
        showEntryHint()
    }
}

private fun Activity.showEntryHint() {
    val entryPercent = 55
    val enterDuration = 280L

    showBlur(entryPercent, enterDuration)
}
