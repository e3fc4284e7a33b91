/*
 * Hosts the transaction history screen. It sets the status bar mode, inflates and shows the
 * layout, and passes the binding to TransactionListController, which wires up the back button, the
 * list and the refresh indicator.
 */
package io.belvinor.android.podcast.app.pay.transaction.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.TransactionListBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class TransactionListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)
        val binding = TransactionListBinding.inflate(inflater)
        setContentView(binding.root)
        TransactionListController().bind(binding)
    }
}
