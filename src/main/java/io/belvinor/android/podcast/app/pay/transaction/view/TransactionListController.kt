/*
 * Builds the transaction history screen. bind makes the back button finish the activity, builds
 * the list, and then pads the action bar and colors the refresh indicator. RvBuilder is configured
 * in stages. The model stage gives each item a key and fetches data through TransactionRepo. The
 * vh stage supplies the empty state and the row holder. The rv stage attaches the refresh layout.
 * make() is called only after all three stages are configured.
 */
package io.belvinor.android.podcast.app.pay.transaction.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.TransactionItemBinding
import io.belvinor.android.podcast.app.binding.TransactionListBinding
import io.belvinor.android.podcast.app.pay.transaction.view.holder.TransactionViewHolder
import io.belvinor.android.podcast.remote.api.TransactionRepo
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.model.Deposit
import io.belvinor.android.podcast.remote.model.Order
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.setRefreshProgress
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat

class TransactionListController {

    fun bind(binding: TransactionListBinding) {
        setBackClick(binding)
        setupList(binding)
        setupRefresh(binding)
    }

    private fun setupList(binding: TransactionListBinding) {
        val builder = RvBuilder(RemoteItem::class.java, binding.list)
        builder.model {
            // Item key, prefixed by the kind of transaction
            setTitleGetter {
                // The kind prefix keeps an order and a deposit with the same id apart. For
                // example, id 7 gives "order_7" for an order and "deposit_7" for a deposit. Any
                // other RemoteItem gets null.
                when (it) {
                    is Order -> "order_${it.id}"
                    is Deposit -> "deposit_${it.id}"
                    else -> null
                }
            }
            // The builder's argument is forwarded unchanged to TransactionRepo.getTransactions.
            setListFunction { TransactionRepo.getTransactions(it) }
        }
        builder.vh {
            status {
                // The empty state uses the no-transaction illustration, the empty-history tip
                // string and the value 180.
                addTripleItem(
                    R.drawable.illustration_status_no_transaction_history,
                    R.string.transaction_content_empty_tip,
                    180
                )
            }
            // Every row uses TransactionViewHolder. The item layout is inflated with parent p for
            // its layout params but is not attached, because the RecyclerView adds the row itself.
            setFirstFactory { p ->
                val itemBinding = TransactionItemBinding.inflate(p.inflater, p, false)
                TransactionViewHolder(itemBinding)
            }
        }
        builder.rv {
            // Links the screen's refresh layout to this list.
            setRefreshLayout(binding.refresh)
        }
        builder.make()
    }

    /**
     * The Disposable returned by subscribe is not kept, and this annotation stops lint from
     * flagging that.
     */
    @SuppressLint("CheckResult")
    private fun setBackClick(binding: TransactionListBinding) {
        binding.back.clicks()
            .subscribe { binding.getActivity()?.finish() }
    }

    private fun setupRefresh(binding: TransactionListBinding) {
        // Adds the action_bar_height dimension, in pixels, as top padding on the action bar.
        binding.actionBar.addTopPadding(binding.getContext().dimenToPx(R.dimen.action_bar_height))
        binding.refresh.apply {
            // Colors the refresh progress indicator with soft_orange.
            setRefreshProgress(binding.getContext().getColorCompat(R.color.soft_orange))
        }
    }

}
