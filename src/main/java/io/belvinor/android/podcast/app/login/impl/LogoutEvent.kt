package io.belvinor.android.podcast.app.login.impl

/**
 * Event with no data, posted through EventBusHelper when the abort-cancellation dialog's exit
 * button is pressed.
 */
class LogoutEvent
