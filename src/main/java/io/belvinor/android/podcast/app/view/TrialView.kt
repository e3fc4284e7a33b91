/*
 * A text label, built from attributes as in XML inflation, that always shows the trial string in
 * soft orange over a rounded background drawn with a related orange color resource.
 */
package io.belvinor.android.podcast.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.sdk.ktx.content.getColor

class TrialView(
  context: Context,
  attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

  init {
    setText(R.string.trial)
    setTextColor(getColor(this.context, R.color.c_soft_orange))
    applyDefaultCornerBackground(this, R.color.c_soft_orange_ar15)
  }

}
