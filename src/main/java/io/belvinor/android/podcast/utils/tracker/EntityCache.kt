/*
 * Groups page entities by primaryKey and reports to PageTracker.consume whenever a group's top
 * entity changes. put replaces any equal entity with the new one and prunes detached entries. It
 * then compares the group's top entity from before and after the update. A group has a top entity
 * only while its isSameKey member is resumed. getEntity reads back the group's best resumed or
 * isSameKey entity, with the lowest sourceType first.
 */
package io.belvinor.android.podcast.utils.tracker

import io.belvinor.android.podcast.utils.track.entity.TrackPageEntity

class EntityCache {

    /**
     * Each set holds all entities that share one primaryKey.
     */
    private val entities = LinkedHashMap<Int, MutableSet<TrackPageEntity>>()

    fun getEntity(index: Int): TrackPageEntity? {
        return entities[index]?.let {
            val rankFilter = it.filter { entity ->
                entity.isResumed || entity.isSameKey
            }
            val list = rankFilter.toMutableList()
            // compareValues sorts in ascending order, so firstOrNull returns the entity with the
            // smallest sourceType.
            if (list.size > 1) {
                list.sortWith(EntityRankComparator())
            }
            return list.firstOrNull()
        }
    }

    fun put(entity: TrackPageEntity) {
        val index = entity.primaryKey
        if (!entities.containsKey(index)) {
            entities[index] = mutableSetOf()
        }
        val set = entities[index]!!
        val before = pickTopEntity(set)
        log("before")
        // A set keeps its existing element when an equal one is added, so removing first makes the
        // new instance replace the old one.
        set -= entity
        set += entity
        pruneSet(set, index)
        log("after")
        val after = pickTopEntity(set)
        // Only a change to a non-null top is reported. For example, a top going from null to a
        // resumed entity triggers consume, but a top going to null does not.
        if (before != after && after != null) {
            PageTracker.consume(after)
        }
    }

    /**
     * Drops detached entities other than the isSameKey one. If the isSameKey entity itself is
     * detached, the whole group is removed from the map.
     */
    private fun pruneSet(set: MutableSet<TrackPageEntity>, index: Int) {
        val removal = set.filter {
            !it.isSameKey && it.isDetached
        }
        set -= removal
        val sameKey = set.firstOrNull { it.isSameKey }
        if (sameKey != null) {
            if (sameKey.isDetached) {
                entities.remove(index)
            }
        }
    }

    private fun log(text: String) {
    }

    private fun isFirstActive(set: Set<TrackPageEntity>): Boolean {
        val sameKey = set.firstOrNull { it.isSameKey }
        return sameKey != null && sameKey.isResumed
    }

    private fun pickTopEntity(set: Set<TrackPageEntity>): TrackPageEntity? {
        // Without a resumed isSameKey entity the group has no top, and put sees null.
        if (isFirstActive(set)) {
            set.mapNotNull { entity ->
                if (entity.isResumed) entity else null
            }.toMutableList().let {
                if (it.size > 1) {
                    it.sortWith(EntityTimeComparator())
                }
                return it.firstOrNull()
            }
        }
        return null
    }

    class EntityRankComparator : Comparator<TrackPageEntity> {
        override fun compare(o1: TrackPageEntity, o2: TrackPageEntity): Int {
            val r1 = o1.sourceType
            val r2 = o2.sourceType
            return compareValues(r1, r2)
        }
    }

    class EntityTimeComparator : Comparator<TrackPageEntity> {
        override fun compare(o1: TrackPageEntity, o2: TrackPageEntity): Int {
            val t1 = o1.sourceType
            val t2 = o2.sourceType
            return compareValues(t1, t2)
        }
    }

}
