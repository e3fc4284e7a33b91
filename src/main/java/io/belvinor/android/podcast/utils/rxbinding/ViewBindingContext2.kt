package io.belvinor.android.podcast.utils.rxbinding

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

/*
 * The names the callers use for the context of a binding's root view.
 */

@JvmName("getContext2Call")
fun ViewBinding.getContext2(): Context = root.context

val ViewBinding.context2: Context
    get() = root.context

@JvmName("getContext2For")
fun getContext2(binding: ViewBinding): Context = binding.root.context

fun View.getContext2(): Context = context

fun ViewBinding.getFragmentActivity() = getFragment()
