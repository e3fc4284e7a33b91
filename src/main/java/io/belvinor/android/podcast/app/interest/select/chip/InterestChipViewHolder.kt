/*
 * Binds one interest tag to a Material chip and relays check toggles to the shared TagPresenter.
 * bind stores the tag, sets its text, styles the chip from the presenter's selection state and
 * syncs the checked state, while the listener set once in init reports changes for whichever tag
 * is bound at that moment.
 */
package io.belvinor.android.podcast.app.interest.select.chip

import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.google.android.material.chip.Chip
import io.belvinor.android.podcast.app.binding.InterestTagItemBinding
import io.belvinor.android.podcast.app.interest.contract.TagPresenter
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.ktx.content.getColorCompat as compatColor

class InterestChipViewHolder(
    binding: InterestTagItemBinding,
    private val presenter: TagPresenter
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val chip = binding.chip
    /**
     * Null until the first bind, and the listener ignores changes while it is null; after
     * recycling it holds the most recently bound tag.
     */
    private var tag: InterestTag? = null

    init {
        chip.setOnCheckedChangeListener { cb, checked ->
            tag?.let { presenter.setSelected(it, checked) }
        }
    }

    override fun bind(data: Any) {
        (data as? InterestTag)?.let { tag ->
            this.tag = tag

            chip.text = tag.title
            presenter.isSelected(tag).let { isSelected ->
                // if need, cause chip onCheckedChanged
                applyChipStyle(chip, isSelected)
                // isChecked is assigned only on a mismatch, so the listener fires just then and
                // forwards isSelected, which matches what the presenter already holds.
                chip.takeIf { it.isChecked != isSelected }?.isChecked = isSelected
            }
        }
    }

    /**
     * Colours come from the presenter's selection state passed by bind, not from the chip's own
     * checked state.
     */
    private fun applyChipStyle(chip: Chip, isSelected: Boolean) {
        chip.setChipBackgroundColorResource(
            if (isSelected) R.color.light_grayish_blue_e9 else R.color.white
        )
        chip.setChipStrokeColorResource(
            if (isSelected) R.color.c_bright_cyan_ar50 else R.color.black_ar03
        )
        chip.setTextColor(
            chip.context.compatColor(
                if (isSelected) R.color.c_bright_cyan else R.color.c_dark_grayish_blue
            )
        )
    }
}
