/*
 * A custom action bar that inflates its binding into itself and then reads styled attributes to
 * set the title and the elevation, which defaults on. Back clicks finish the activity found from
 * the view. When the status-bar attribute is on, which is the default, the activity's status bar
 * mode is applied. After a posted step, the parent view then gets status-bar padding and this bar
 * takes a fixed height from a dimension resource.
 */
package io.belvinor.android.podcast.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.viewbinding.ActionBarBinding
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.view.updateSize as setSize

class UtilsActionBar : FrameLayout {

  /**
   * Property initializers run after the super call and before the constructor body, so binding
   * already exists when the attributes are applied.
   */
  private val binding = ActionBarBinding.inflate(context.inflater, this)

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
      : super(context, attrs, defStyle) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.UtilsActionBar)
    array.run {
      binding.run {
        title.text = getString(R.styleable.UtilsActionBar_utils_title)
        back.clicks().subscribe { onBackClicked(it) }
        if (getBoolean(R.styleable.UtilsActionBar_utils_with_elevation, true)) {
          root.elevation = DimenUtils.dimenPixelSize(context, R.dimen.utils_action_bar_elevation).toFloat()
        } else {
          root.elevation = 0f
        }
      }

      if (getBoolean(R.styleable.UtilsActionBar_utils_satisfy_status, true)) {
        findActivityFromView()
            ?.applyStatusBarMode(0)
        // The step is posted because parent is still null inside the constructor; the queued
        // runnable runs once the view is attached.
        post { applyStatusBarInset() }
      }

      // Recycle has to stay last, because the TypedArray must not be read after it.
      recycle()
    }
  }

  fun setTitle(title: String) {
    binding.title.text = title
  }

  private fun onBackClicked(unit: Unit) {
    findActivityFromView()?.finish()
  }

  private fun applyStatusBarInset() {
    (parent as? View)?.setPaddingToStatusBar()
    setSize(height = DimenUtils.dimenPixelSize(context, R.dimen.utils_action_bar_height))
  }
}
