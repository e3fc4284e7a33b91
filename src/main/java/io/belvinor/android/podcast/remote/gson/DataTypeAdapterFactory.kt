/*
 * Lets Gson decode a property declared as one base type into the right concrete class, using a
 * string field in the JSON to choose it. Reading parses the object into a tree, looks up that
 * field, and passes the tree to Gson's own adapter for the chosen class. Writing uses the value's
 * runtime class.
 */
package io.belvinor.android.podcast.remote.gson

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.belvinor.android.log.LogManager
import java.util.HashMap

class DataTypeAdapterFactory<T> constructor(
        private val typeKey: String,
        private val typeClassMap: Map<String, Class<out T>>,
        private val baseClass: Class<T>
) : TypeAdapterFactory {

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {

        // Only an exact match on the raw type qualifies, so properties declared as a concrete
        // subclass keep Gson's normal adapter.
        if (type.rawType != baseClass) {
            return null
        }

        // One cached delegate per concrete class, shared by reads and writes through this adapter
        // instance.
        val adapterMap = HashMap<TypeToken<R>, TypeAdapter<R>>()
        return object : TypeAdapter<R>() {

            override fun read(reader: JsonReader): R {
                // Parsing the whole value first lets the type field be read before a class is
                // picked; the value must be a JSON object.
                val tree = Streams.parse(reader)

                // 获取type对应的Class
                val typeName = tree.asJsonObject[typeKey]?.takeUnless { it == JsonNull.INSTANCE }?.asString ?: ""

                // 如果type未定义则使用默认Class
                val clazz = typeClassMap[typeName] ?: run {
                    LogManager.logFormatted("unknown type with $typeName")
                    typeClassMap[""]
                }

                @Suppress("UNCHECKED_CAST")
                val typeToken = TypeToken.get(clazz as Class<R>)
                val adapter = getAdapter(adapterMap, gson, typeToken)
                return adapter.fromJsonTree(tree)
            }

            override fun write(writer: JsonWriter, value: R) {
                @Suppress("UNCHECKED_CAST")
                val token = TypeToken.get(value!!.javaClass) as TypeToken<R>
                val adapter = getAdapter(adapterMap, gson, token)
                Streams.write(adapter.toJsonTree(value).asJsonObject, writer)
            }

        }.nullSafe()
    }

    /**
     * getDelegateAdapter skips this factory, so the concrete class gets Gson's own adapter instead
     * of coming back here. The lock is needed because the cache is a plain HashMap.
     */
    private fun <R> getAdapter(adapterMap: HashMap<TypeToken<R>, TypeAdapter<R>>, gson: Gson, type: TypeToken<R>): TypeAdapter<R> {
        return synchronized(adapterMap) { adapterMap[type] ?: gson.getDelegateAdapter(this, type).also { adapterMap[type] = it } }
    }

}
