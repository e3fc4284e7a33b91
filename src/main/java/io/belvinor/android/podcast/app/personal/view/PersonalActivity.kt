/*
 * Shows the personal profile page for the user whose id arrives as the "id" intent extra. onCreate
 * inflates the layout and hands it to PersonalIntentBinder, which wires the list and play bar or
 * finishes the activity when the id is missing. It then stores the id for page tracking and
 * registers with EventBusHelper so onDismissBlur can receive BlurPageHolder events. The blur
 * overlay is hidden on each resume, and with a delay after a Pick blur event.
 */
package io.belvinor.android.podcast.app.personal.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ActivityPersonalBinding
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.widget.blur.hideBlur
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.activity.isGuardActive
import io.belvinor.android.podcast.utils.view.inflater
import org.greenrobot.eventbus.Subscribe

class PersonalActivity : AppCompatActivity(), PageInfo2 {

    private val binder = PersonalIntentBinder()

    override val pageName: Any
        get() = PageName.PERSONAL_PAGE

    override val type: Any
        get() = ContentType.USER

    override val id: String?
        get() = userId

    var userId: String? = null
        set(value) {
            field = value
        }

    override fun onBackPressed() {
        // While the guard is active, the back press is dropped entirely and super is never
        // reached.
        if (isGuardActive) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarMode(this, 0)

        val binding = ActivityPersonalBinding.inflate(inflater)
        setContentView(binding.root)

        binder.bindPage(binding)
        // The id is read a second time after bindPage; when the extra is absent the activity is
        // already finishing and id reports null.
        userId = binder.readIdExtra(this)
        EventBusHelper.registerWithContext(this, this)
    }

    // region: Pick 弹窗关闭后，取消遮罩
    @Subscribe
    fun onDismissBlur(event: BlurPageHolder) {
        // Blur events for any page other than Pick are ignored here.
        if (event.blurPage == BlurPage.Pick) {
            hideBlur(delay = 300)
        }
    }
    // endregion

    override fun onResume() {
        super.onResume()

        // Clears any overlay still showing when the user comes back to this screen.
        hideBlur()
    }
}
