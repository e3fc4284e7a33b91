/*
 * Shows a cancellable alert whose message and button texts come from string resources. Its confirm
 * button routes to the SMS login page with bind parameters appended, and its cancel button only
 * dismisses the dialog.
 */
package io.belvinor.android.podcast.app.comment.reply

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.login.contract.appendBindParams
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import router.startRouter

object BindAccountDialog {

    fun showBindDialog(context: Context) {
        // The confirm listener keeps the passed context, because that same context later starts
        // the route.
        val builder = AlertDialog.Builder(context)
            .setCancelable(true)
            .setMessage(ResourceUtils.getString(R.string.comment_bind_account_tip))
            .setPositiveButton(ResourceUtils.getString(R.string.to_bind)) { _, _ ->
                openSmsLogin(context)
            }
            .setNegativeButton(ResourceUtils.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        showBuilderSafely(builder)
    }

    private fun openSmsLogin(context: Context) {
        // The route string has the bind parameters appended before it goes to startRouter.
        val dest = "internal://page.cos/login_with_sms".appendBindParams()
        context.startRouter(dest)
    }
}
