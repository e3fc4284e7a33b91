/*
 * Shows, hides and detects the soft keyboard. showKeyboardDelayed posts the show step 300 ms later
 * on the view. That step requests focus, then asks the input method to show for an EditText. For
 * any other view, it toggles the keyboard only when isKeyboardShowing says it is hidden.
 * isKeyboardShowing compares the root view height with the visible frame height.
 */
package io.belvinor.android.podcast.utils.format

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.findContentView
import io.belvinor.android.podcast.utils.view.activity.getVisibleFrameHeight

@Suppress("WeakerAccess")
object KeyboardUtils {
    private val handler: Handler = Handler()

    private fun View.showKeyboard() {
        requestFocusFromTouch()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (this is EditText) {
            imm.showSoftInput(this, 0)
        } else {
            findActivityFromView(this)?.run {
                // toggleSoftInput would close a keyboard that is already open, so this check keeps
                // the toggle from hiding it.
                if (!isKeyboardShowing()) {
                    imm.toggleSoftInput(0, 0)
                }
            }
        }
    }

    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun Activity.isKeyboardShowing(): Boolean {
        val root = findContentView(this)
        if (root != null) {
            val visibleHeight = getVisibleFrameHeight(this)
            val dSize = root.rootView.height - visibleHeight
            // A gap of more than a quarter of the visible height counts as a keyboard; e.g. root
            // 2000 and visible 1200 give 800 > 300, so true.
            if (dSize > visibleHeight / 4) {
                return true
            }
        }
        return false
    }

    @JvmName("isKeyboardShowingFor")
    fun isKeyboardShowing(activity: Activity): Boolean = activity.isKeyboardShowing()

    fun View.showKeyboardDelayed() {
        postDelayed({
            showKeyboard()
        }, 300L)
    }

    /*
     * The forms that take the view as an argument.
     */

    @JvmName("showKeyboardDelayedFor")
    fun showKeyboardDelayed(view: View) = view.showKeyboardDelayed()

    @JvmName("hideKeyboardFor")
    fun hideKeyboard(view: View) = view.hideKeyboard()
}
