/*
 * Illegal argument exception created with no message and no cause.
 */
package io.belvinor.android.podcast.app.player.service.model

class PlayerNullParamException : IllegalArgumentException()
