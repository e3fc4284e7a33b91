/*
 * Data class for an order with id, uid, amount, status, products and creation date, usable
 * wherever a RemoteItem is expected.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.gson.RemoteItem

import java.util.Date

/**
 * items defaults to an empty list, and the generated equality covers all six properties.
 */
@Keep
data class Order(
  var id: String? = null,
  var uid: String? = null,
  var amount: Long = 0,
  var status: String? = null,
  var items: List<Product> = listOf(),
  var createdAt: Date? = null
) : RemoteItem
