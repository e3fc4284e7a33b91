/*
 * JvmName exposes these gender string constants to Java as members of UserKt.
 */
@file:JvmName("UserKt")

package io.belvinor.android.podcast.remote.model

const val GENDER_MALE = "MALE"

const val GENDER_FEMALE = "FEMALE"
