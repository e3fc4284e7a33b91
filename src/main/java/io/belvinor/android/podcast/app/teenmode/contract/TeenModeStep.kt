/*
 * Each teen mode step bundles its title, next-button text and whether the view must mark code
 * entry as required; only CLOSE_INPUT_CODE sets that flag.
 */
package io.belvinor.android.podcast.app.teenmode.contract

import androidx.annotation.StringRes
import app.podcast.cosmos.R

enum class TeenModeStep(
    @StringRes val titleRes: Int,
    @StringRes val nextButtonRes: Int,
    val requiresCode: Boolean
) {
    OPEN_SET_CODE(
        R.string.set_independent_code,
        R.string.utils_next_step,
        false
    ),
    OPEN_CONFIRM_CODE(
        R.string.confirm_code,
        R.string.confirm_to_open_teen_mode,
        false
    ),
    CLOSE_INPUT_CODE(
        R.string.type_code,
        R.string.utils_next_step,
        true
    )
}
