/*
 * Shows area codes in a RecyclerView and returns the tapped one to the caller. onAreaCodesLoaded
 * replaces the adapter's items. A tap stores the code in a result intent under key_areacode, sets
 * RESULT_OK and finishes the activity.
 */
package io.belvinor.android.podcast.app.account.sms.areacode.view

import android.app.Activity
import android.content.Intent
import io.belvinor.android.podcast.app.login.phone.area.contract.AreaCodeCallback
import io.belvinor.android.podcast.app.login.phone.area.contract.AreaCodeData
import io.belvinor.android.podcast.app.account.sms.areacode.view.adapter.AreaCodeAdapter
import io.belvinor.android.podcast.app.binding.ActivityAreaCodeSelectBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.decoration.SpacingDecoration
import io.belvinor.android.podcast.utils.view.adapter.builder.setupLinearLayout as setupList
import io.belvinor.android.sdk.ktx.dimen.dp

class AreaCodeListView(
    private val binding: ActivityAreaCodeSelectBinding
) : AreaCodeCallback {

    private val recyclerView = binding.areaCodeList
    private val adapter = AreaCodeAdapter()

    init {
        recyclerView.adapter = adapter
        // The result is set before finish so that the caller receives it; if the binding has no
        // activity, nothing is returned or finished.
        adapter.onItemClickListener = { code ->
            binding.getActivity()?.let { activity ->
                val intent = Intent()
                intent.putExtra("key_areacode", code)
                activity.setResult(Activity.RESULT_OK, intent)
            }
            binding.getActivity()?.finish()
        }
        recyclerView.setupList()
        // Each row gets one dp of bottom spacing, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(
            SpacingDecoration(bottom = binding.getContext().dp(1))
        )
    }

    override fun onAreaCodesLoaded(list: List<AreaCodeData>) {
        adapter.items = list
    }
}
