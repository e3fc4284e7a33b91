/*
 * Sets up the area code picker screen: it attaches an AreaCodeListView to the binding, asks
 * AreaCodePresenter to load codes from the app resources into that view, pads the action bar by
 * the action bar height and makes the back icon finish the activity.
 */
package io.belvinor.android.podcast.app.account.sms.areacode.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.login.phone.area.presenter.AreaCodePresenter
import io.belvinor.android.podcast.app.binding.ActivityAreaCodeSelectBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenPx

class AreaCodeBinder {

    @SuppressLint("CheckResult")
    private fun ActivityAreaCodeSelectBinding.setupBackButton() {
        backImage.clicks().subscribe {
            getActivity()?.finish()
        }
    }

    fun bind(binding: ActivityAreaCodeSelectBinding) {
        val view = AreaCodeListView(binding)
        val presenter = AreaCodePresenter(view)
        // The list view is built first, so its adapter is already attached to the RecyclerView
        // when loading starts.
        presenter.loadAreaCodes(binding.getContext().resources)

        binding.run {
            actionBarLayout.addTopPadding(binding.getContext().dimenPx(R.dimen.action_bar_height))
            setupBackButton()
        }
    }
}
