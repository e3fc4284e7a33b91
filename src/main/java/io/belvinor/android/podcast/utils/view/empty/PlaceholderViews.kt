/*
 * Builds empty-state views through view binding, using the context's inflater and
 * inflateContainer, and fills icon and text from resource ids. The image and diagnose variants
 * push the icon down by a top margin (50dp by default), which requires the icon's parent to be a
 * LinearLayout. The diagnose variant returns the binding rather than its root, so callers can
 * reach the button and the diagnose view.
 */
package io.belvinor.android.podcast.utils.view.empty

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.viewbinding.RvLayoutEmptyBinding
import io.belvinor.android.podcast.utils.viewbinding.RvLayoutHoriEmptyBinding
import io.belvinor.android.podcast.utils.viewbinding.RvLayoutStatusButtonBinding
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dp

fun Context.createImagePlaceholder(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int,
    topMargin: Int = dp(50),
): View {
    // With attachToRoot false, inflateContainer only supplies layout params, and the caller
    // attaches the returned root itself.
    return RvLayoutEmptyBinding
        .inflate(inflater, inflateContainer, false)
        .also { binding ->
            binding.emptyIcon.setImageResource(imageRes)
            binding.emptyText.setText(textRes)
            (binding.emptyIcon.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        }
        .root
}

fun Context.createTextPlaceholder(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int
): View {
    // Same pattern with the horizontal empty layout, but with no margin override.
    return RvLayoutHoriEmptyBinding
        .inflate(inflater, inflateContainer, false)
        .also { binding ->
            binding.emptyIcon.setImageResource(imageRes)
            binding.emptyText.setText(textRes)
        }
        .root
}

fun Context.createDiagnosePlaceholder(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes btnTextRes: Int,
    showDiagnose: Boolean = false,
    topMargin: Int = dp(50),
): RvLayoutStatusButtonBinding {
    return RvLayoutStatusButtonBinding
        .inflate(inflater, inflateContainer, false)
        .also { binding ->
            binding.icon.setImageResource(imageRes)
            binding.title.setText(titleRes)
            binding.btn.setText(btnTextRes)

            (binding.icon.layoutParams as LinearLayout.LayoutParams).topMargin =
                topMargin
            // The button gets a rounded fill of utils_bright_cyan_ar10 with the default corner
            // radius.
            ShapeBackgrounds
                .roundRectFillColor(R.color.utils_bright_cyan_ar10)
                .withDefaultCornerRadius()
                .apply(binding.btn)
            // The diagnose view stays hidden unless showDiagnose is true.
            binding.diagnose.isVisible = showDiagnose
        }
}
