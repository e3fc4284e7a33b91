package io.belvinor.android.podcast.utils.rxbinding

import androidx.viewbinding.ViewBinding

/*
 * Call forms of the extensions in ViewBindingKt.kt, for callers that pass the receiver first.
 */

fun getActivity(binding: ViewBinding) =
    binding.getActivity()
