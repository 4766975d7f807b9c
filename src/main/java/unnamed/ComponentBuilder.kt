/*
 * Components are kept in public mutable lists in the order they are added. addFetcher and
 * addMapper store each one as a Pair with its type and return this, so calls chain.
 */
package unnamed

/** Collects an image loader's components; a fetcher or mapper goes in paired with its data type. */
class ComponentBuilder(@JvmField val kind: Int) {
    @JvmField
    var interceptors: MutableList<Any?> = ArrayList()

    @JvmField
    var mappers: MutableList<Any?> = ArrayList()

    @JvmField
    var keyers: MutableList<Any?> = ArrayList()

    @JvmField
    var fetcherFactories: MutableList<Any?> = ArrayList()

    @JvmField
    var decoderFactories: MutableList<Any?> = ArrayList()

    fun addFetcher(fetcher: Any, type: Class<*>): ComponentBuilder {
        fetcherFactories.add(Pair(fetcher, type))
        return this
    }

    fun addMapper(mapper: Any, type: Class<*>): ComponentBuilder {
        mappers.add(Pair(mapper, type))
        return this
    }
}
