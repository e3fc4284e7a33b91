/*
 * Keeps items in a linked list sorted by descending priority, placing each on insert so iteration
 * needs no sorting. add uses the constructor's default priority, and items of equal priority keep
 * arrival order. The iterator hides the priority wrappers and yields only the stored items. Its
 * operator form lets a Kotlin for loop walk the queue directly.
 */
package app.uri.intent

import android.annotation.TargetApi
import android.os.Build
import java.util.LinkedList
import java.util.function.Consumer

/**
 * 带优先级的链表
 */
class PriorityQueue<T>(
        private val defaultPriority: Int = 0
) {

    private val internalList = LinkedList<PriorityNode<T>>()

    fun add(data: T) = insert(data, defaultPriority)

    fun insert(data: T, priority: Int) {
        val node = PriorityNode(data, priority)
        if (internalList.isEmpty()) {
            internalList.add(node)
            return
        }

        // insert before the first node with a lower priority
        internalList.listIterator().run {
            // The strict less-than keeps equal priorities in arrival order. With priorities 5,3,1,
            // a new 3 lands between the old 3 and 1.
            while (hasNext()) {
                val o = next()
                if (o.priority < node.priority) {
                    // next moved the cursor past o; stepping back makes add place the node before
                    // o.
                    previous()
                    add(node)
                    return
                }
            }
        }

        // This is reached only when every stored node has priority at least as high, so the new
        // node goes last.
        internalList.add(node)
    }

    operator fun iterator(): Iterator<T> = PriorityIterator(internalList.iterator())

    private class PriorityIterator<T>(
            private val delegate: Iterator<PriorityNode<T>>
    ) : Iterator<T> {
        // Iterator.forEachRemaining exists as a default method only from API 24. The adapter
        // unwraps each node before the caller's consumer sees it.
        @TargetApi(Build.VERSION_CODES.N)
        override fun forEachRemaining(action: Consumer<in T>) = delegate.forEachRemaining(ConsumerAdapter(action))

        override fun hasNext() = delegate.hasNext()
        override fun next() = delegate.next().data

        private class ConsumerAdapter<T>(private val consumer: Consumer<in T>) : Consumer<PriorityNode<T>> {
            override fun accept(node: PriorityNode<T>) = consumer.accept(node.data)
        }
    }

    private class PriorityNode<T>(
            val data: T,
            val priority: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriorityNode<*>) return false

            if (data != other.data) return false
            if (priority != other.priority) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data?.hashCode() ?: 0
            result = 31 * result + priority
            return result
        }

        override fun toString() = "Node(data=$data, priority=$priority)"
    }
}
