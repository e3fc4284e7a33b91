/*
 * Reads the bundled country_code.csv asset line by line into area code rows and hands the whole
 * list to the callback in one call.
 */
package io.belvinor.android.podcast.app.login.phone.area.presenter

import android.content.res.Resources
import io.belvinor.android.podcast.app.login.phone.area.contract.AreaCodeCallback
import io.belvinor.android.podcast.app.login.phone.area.contract.AreaCodeData
import java.io.BufferedReader
import java.io.InputStreamReader

class AreaCodePresenter(private val view: AreaCodeCallback) {

    fun loadAreaCodes(resources: Resources) {
        val codes = mutableListOf<AreaCodeData>()

        BufferedReader(InputStreamReader(resources.assets.open("country_code.csv"))).use {
            it.lineSequence().forEach { line ->
                // Lines with "/" are section titles, comma-separated lines hold country name and code
                when {
                    // This check runs first, so a line with both a slash and a comma becomes a
                    // title.
                    line.contains("/") ->
                        codes.add(AreaCodeData(title = line))
                    // Needs at least three comma fields. Field 0 is the name, field 2 gets a plus
                    // prefix and field 1 is unused, so "X,Y,86" gives code "+86". Lines with
                    // neither character are skipped.
                    line.contains(",") ->
                        line.split(",").let { list ->
                            codes.add(
                                AreaCodeData(
                                    countryName = list[0],
                                    code = "+${list[2]}"
                                )
                            )
                        }
                }
            }
        }

        view.onAreaCodesLoaded(codes)
    }
}
