package io.belvinor.android.podcast.utils.rxbinding

import android.app.Activity
import android.content.Context
import androidx.viewbinding.ViewBinding
import io.belvinor.android.podcast.utils.view.activity.activity as contextActivity

fun ViewBinding.getContext(): Context = root.context

@JvmName("getContextFor")
fun getContext(binding: ViewBinding): Context = binding.root.context

/** The activity this binding's views live in, or null when there is none. */
val ViewBinding.activity: Activity? get() = root.context.contextActivity
