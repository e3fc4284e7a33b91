/*
 * Holds the settings for one switch row: icon, title, an optional description, a getter that
 * yields the current state as a Single, and a putter that stores a new state. Plain boolean
 * getters are wrapped by setSwitchGetterBlock.
 */
package io.belvinor.android.podcast.app.setting.index.view.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.reactivex.Single

@Suppress("RedundantUnitExpression")
class SwitchItemBuilder {
    @DrawableRes
    var iconRes: Int = -1

    @StringRes
    var titleRes: Int = -1

    fun validate() = require(
        iconRes != -1
            && titleRes != -1
            && ::switchSingleGetter.isInitialized
            && ::switchPutter.isInitialized
    ) {
        "Params not valid! please check: 1)iconRes 2)titleRes 3)switchGetter 4)switchPutter"
    }

    lateinit var switchSingleGetter: () -> Single<Boolean>
    lateinit var switchPutter: (Boolean) -> Unit


    @StringRes
    var descriptionRes: Int = -1

    fun hasDescription() = descriptionRes != -1


    fun setSwitchGetterBlock(block: () -> Boolean) {
        // The block runs each time switchSingleGetter is invoked, not when it is stored, and its
        // result is emitted at once through Single.just.
        switchSingleGetter = {
            Single.just(block())
        }
    }

    fun setSwitchSingleGetterBlock(getSingle: () -> Single<Boolean>) {
        switchSingleGetter = getSingle
    }

    fun setSwitchPutterBlock(block: (Boolean) -> Unit) {
        switchPutter = block
    }

}
