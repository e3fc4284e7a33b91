/*
 * Central hub that wires the trackers together. init must run first, because record, consume and
 * the lookups depend on the ActivityTracker and lateinit values it sets. Every recorded entity
 * goes into one EntityCache, which calls consume back when a group's top entity changes.
 * findEntityPair and resolveRoot answer lookups by walking from an activity's entity back through
 * earlier activities.
 */
package io.belvinor.android.podcast.utils.tracker

import android.app.Activity
import android.app.Application
import io.belvinor.android.podcast.utils.track.entity.TrackPageEntity

object PageTracker {

    private val entityCache = EntityCache()
    private lateinit var activityArrayHandler: ActivityTracker
    lateinit var classPageNameMap: Map<Class<*>, Any>
    lateinit var entityConsumer: (TrackPageEntity) -> Unit


    fun consume(entity: TrackPageEntity) {
        entityConsumer.invoke(entity)
    }

    fun init(
        app: Application,
        classPageNameMap: Map<Class<*>, Any>,
        entityConsumer: (TrackPageEntity) -> Unit
    ) {
        activityArrayHandler = ActivityTracker(app)
        PageTracker.classPageNameMap = classPageNameMap
        PageTracker.entityConsumer = entityConsumer
    }

    fun record(entity: TrackPageEntity) {
        entityCache.put(entity)
    }

    fun findEntityPair(activity: Activity): Pair<TrackPageEntity, TrackPageEntity>? {
        return entityCache.getEntity(activity.hashCode())?.let {
            // An isInfoExcluded entity is replaced by the entity of the activity created just
            // before this one.
            val entity = if (it.isInfoExcluded) {
                null
            } else {
                it
            } ?: findEntityByIndex(activity.hashCode())
            entity?.let { activityEntity ->
                val rootEntity = resolveRoot(activityEntity)
                // The pair is ordered root first, then the activity's entity. It is null when no
                // root can be resolved.
                rootEntity?.to(activityEntity)
            }
        }
    }

    /**
     * Recurses back through earlier activities until it reaches an entity that is not
     * isInfoTrackable. It returns null if the chain of activities runs out first.
     */
    fun resolveRoot(entity: TrackPageEntity): TrackPageEntity? {
        if (!entity.isInfoTrackable) {
            return entity
        } else {
            activityArrayHandler
                .getPreviousActivity(entity.primaryKey)
                ?.let {
                    entityCache.getEntity(it.hashCode())
                }?.also { previous ->
                    return resolveRoot(previous)
                }
            return null
        }
    }

    private fun findEntityByIndex(index: Int): TrackPageEntity? {
        return activityArrayHandler
            .getPreviousActivity(index)
            ?.let {
                entityCache.getEntity(it.hashCode())
            }
    }


}
