/*
 * Teen mode screen contract: string-resource titles, messages and button text, plus reading,
 * setting and clearing the entered code.
 */
package io.belvinor.android.podcast.app.teenmode.contract

import androidx.annotation.StringRes

interface TeenModeView {

    fun setCode(code: String)

    fun setNextButtonText(@StringRes stringRes: Int)

    fun setTitle(@StringRes stringRes: Int)

    fun showMessage(@StringRes stringRes: Int)

    fun setCodeRequired(isRequired: Boolean)

    fun getCode(): String

    fun clearCode()
}
