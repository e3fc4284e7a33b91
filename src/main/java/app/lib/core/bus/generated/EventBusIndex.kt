package app.lib.core.bus.generated

import org.greenrobot.eventbus.meta.SubscriberInfo
import org.greenrobot.eventbus.meta.SubscriberInfoIndex

/**
 * The subscriber index EventBus's annotation processor would generate. This build runs no
 * processor, so it knows no class and EventBus finds the @Subscribe methods by reflection.
 */
class EventBusIndex : SubscriberInfoIndex {
    override fun getSubscriberInfo(subscriberClass: Class<*>?): SubscriberInfo? = null
}
