package io.belvinor.android.podcast.utils.view

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent

/** The whole text after the change. */
fun TextViewTextChangeEvent.getSliceText(): String? = text.toString()
