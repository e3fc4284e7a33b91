package io.belvinor.android.podcast.app.teenmode.event

/**
 * Posted after teen mode has been switched on or off.
 */
class TeenModeChangedEvent
