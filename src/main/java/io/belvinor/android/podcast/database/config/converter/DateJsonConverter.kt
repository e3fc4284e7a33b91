/*
 * Converts Date values to and from JSON via the configured jsonConverter.
 */
package io.belvinor.android.podcast.database.config.converter

import java.util.Date

internal class DateJsonConverter : TypedJsonConverter<Date>(Date::class.java)
