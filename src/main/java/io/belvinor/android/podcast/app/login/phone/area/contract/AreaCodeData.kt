/*
 * One area code row, holding either a title or a name and code.
 */
package io.belvinor.android.podcast.app.login.phone.area.contract

data class AreaCodeData(
    val title: String? = null,
    val countryName: String? = null,
    val code: String? = null
)
