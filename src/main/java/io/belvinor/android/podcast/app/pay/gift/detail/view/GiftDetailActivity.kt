/*
 * Shows a gift's detail screen. On creation it styles the action bar, inflates the gift-detail
 * layout, and hands the binding to a presenter built by a factory. It then records the gift id
 * from the launching intent, which the page-tracking interface exposes along with the fixed gift
 * content type and page name.
 */
package io.belvinor.android.podcast.app.pay.gift.detail.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.databinding.GiftDetailBinding
import io.belvinor.android.podcast.app.payment.gift.detail.contract.GiftDetailPresenter
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.utils.platform.bar.ActionBarUtils
import io.belvinor.android.podcast.utils.view.inflater

class GiftDetailActivity : AppCompatActivity(), PageTrackable {

    private var presenter: GiftDetailPresenter? = null

    /**
     * Part of the tracking contract. It stays null until onCreate reads the intent.
     */
    override var id: String? = null

    override fun getType(): Any = ContentType.GIFT

    override fun getPageName(): Any = PageName.PAY_GIFT_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActionBarUtils.applyBarStyle(this, 0)
        val binding = GiftDetailBinding.inflate(inflater)
        setContentView(binding.root)
        presenter = GiftDetailPresenterFactory().create(binding)

        // Null when the activity was started without an "id" extra. It is assigned only after the
        // presenter has been created.
        id = intent?.getStringExtra("id")

    }
}
