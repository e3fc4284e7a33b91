package io.belvinor.android.podcast.app.login.impl

/**
 * Class with no members, so an instance carries no data.
 */
class EmptyEvent
