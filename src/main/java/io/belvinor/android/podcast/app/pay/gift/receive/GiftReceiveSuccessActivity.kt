/*
 * Shows a received gift. It decodes the JSON in the "gift" extra into a Gift and binds it to the
 * layout through a helper. The screen closes at once when that extra is missing or cannot be
 * parsed into a Gift.
 */
package io.belvinor.android.podcast.app.pay.gift.receive

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.databinding.GiftReceiveBinding
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.Gift
import io.belvinor.android.podcast.utils.platform.bar.ActionBarUtils

class GiftReceiveSuccessActivity : AppCompatActivity() {

    companion object {

    }

    /**
     * Every close, including the early ones from onCreate, goes through here, so all of them use
     * the same exit animation.
     */
    override fun finish() {
        super.finish()
        // 0 means no enter animation for the screen beneath; this screen fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActionBarUtils.applyDefaultBarStyle(this)
        val binding = GiftReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (intent.getStringExtra("gift") ?: return finish()).fromJsonOrNull(
            Gift::class.java
        )
            ?.also { GiftReceiveHelper(binding).bind(it) }
            ?: finish()
    }
}
