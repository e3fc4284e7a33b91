package io.belvinor.android.podcast.app.recorder.index.view

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.sdk.ktx.dimen.dp2px

/**
 * Asks for the title and the shownotes of the recorded episode before it is published. The
 * callback does the upload and reports through its last argument: true closes the dialog, false
 * keeps it open for another try. Cancelling runs onCancel.
 */
class EditTitleDialog(
    private val onCancel: () -> Unit,
    private val callback: (
        newTitle: String, preTitle: String, pageName: Pair<PageName, PageName>,
        doDismiss: (Boolean) -> Unit
    ) -> Unit
) {

    fun showDialog(context: Context, title: String?, defaultTitle: String?) {
        val padding = context.dp2px(20)
        val titleInput = EditText(context).apply {
            setHint(R.string.recorder_title_hint)
            setText(title.orEmpty())
            setSelection(text.length)
        }
        val shownotesInput = EditText(context).apply {
            setHint(R.string.recorder_shownotes_hint)
            setText(defaultTitle.orEmpty())
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
            addView(titleInput)
            addView(shownotesInput)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.publish_immediately)
            .setView(content)
            .setPositiveButton(R.string.sure, null)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .create()
        dialog.setOnShowListener {
            // Set here so that a failed upload does not close the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                val newTitle = titleInput.text.toString()
                if (newTitle.isBlank()) {
                    context.showToast("请输入标题")
                    return@setOnClickListener
                }
                button.isEnabled = false
                callback(newTitle, shownotesInput.text.toString(), content.getPageNamesOfView()) { success ->
                    if (success) dialog.dismiss() else button.isEnabled = true
                }
            }
        }
        dialog.show()
    }
}
