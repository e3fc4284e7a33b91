/*
 * Lays out a normal pick card whose width depends on how many items the list holds, as reported by
 * itemCountGetter. createViews styles the text once, and bind resizes the card each time.
 */
package io.belvinor.android.podcast.app.pick.holder

import android.text.TextUtils
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PickNormalBinding
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.display.getDisplayWidth
import kotlin.math.min

class ItemCountPickHolder(val binding: PickNormalBinding, private val itemCountGetter: () -> Int) :
    BasePickHolder() {

    private fun applyTextStyle(p: PickNormalBinding) = p.run {
        tvPickContent.setLines(3)
        tvPickContent.ellipsize = TextUtils.TruncateAt.END
        tvPickContent.setTextSize(15f)
        root.updateLayoutParams<RecyclerView.LayoutParams> {
            marginStart = 0
        }
    }

    override fun bind(pickWrapper: PickWrapper) {
        super.bind(pickWrapper)
        holder.rootView.updateLayoutParams<RecyclerView.LayoutParams> {
            // A lone item fills the row; otherwise the card is the display width minus 60.dp,
            // capped at 400.dp. The getter is read on every bind, so the size follows the current
            // count.
            width = if (itemCountGetter() == 1) MATCH_PARENT else min(binding.context.getDisplayWidth() - 60.dp, 400.dp)
            marginStart = 0
            // The end margin is 10.dp for a single item and 5.dp when cards sit side by side.
            marginEnd = if (itemCountGetter() == 1) 10.dp else 5.dp
            bottomMargin = 0
        }
    }

    override fun createViews(): PickViewHolder {
        val p = binding
        // Runs only once per instance because holder invokes createViews lazily.
        applyTextStyle(p)
        return PickViewHolder(
            p.root,
            p.vBackground,
            p.ivPickIcon,
            p.tvPickTime,
            p.tvPickContent,
            p.vDivide,
            p.vLikeBackground,
            p.anchor,
            p.tvPickCount,
            p.layoutEpisodeInPick
        )
    }
}
