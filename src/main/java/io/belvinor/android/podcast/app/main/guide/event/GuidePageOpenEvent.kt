package io.belvinor.android.podcast.app.main.guide.event

/**
 * Posted each time the interest guide's web page has finished loading.
 */
class GuidePageOpenEvent
