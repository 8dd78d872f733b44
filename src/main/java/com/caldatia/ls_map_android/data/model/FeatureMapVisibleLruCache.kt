/*
 * Keeps up to maxSize string keys mapped to Boolean flags and evicts the least recently read or
 * written key; get and put both lock on the same map.
 */
package com.caldatia.ls_map_android.data.model

internal class FeatureMapVisibleLruCache(maxSize: Int) {

    // 访问顺序的 LinkedHashMap，超过 maxSize 时淘汰最久未访问的条目
    private val map =
        object : LinkedHashMap<String, Boolean>(maxSize, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
                return size > maxSize
            }
        }

    fun get(key: String): Boolean? = synchronized(map) { map[key] }

    fun put(
        key: String,
        value: Boolean,
    ) {
        synchronized(map) { map[key] = value }
    }
}
