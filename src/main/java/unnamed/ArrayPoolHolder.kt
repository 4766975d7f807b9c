/*
 * Packs many unrelated helpers into one class, where the integer type decides what the two untyped
 * slots first and second hold, and each method casts those slots to the types its own kind stores.
 * Some kinds forward calls to the object in first: a Media3 Player (wrapping its listeners), a
 * stream call and its listener, an observer, or a response callback. Other kinds keep state of
 * their own: a grouped least-recently-used list of values, a lazily read map of transport
 * backends, a cached read-only map copy, a set of codecs tied to a loudness controller, gradient
 * colors with their stops, fragment lifecycle dispatch, or a flow operator. Calling a method that
 * belongs to another kind fails at its cast, so the instance must come from the constructor
 * matching the methods that will be used on it. Constructors fill both slots up front, and several
 * methods later replace second with a cache they build on first use.
 */
package unnamed

import retrofit2.Call
import retrofit2.Response

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.Pools
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import com.google.common.base.MoreObjects
import com.google.common.util.concurrent.MoreExecutors
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

/**
 * Multi-purpose holder whose behaviour depends on [type]; [first] and [second]
 * carry the objects used by the selected behaviour.
 */
class ArrayPoolHolder :
    Flow<Any?>, MediaControllerHolder, ListenerHolder, ListenerHolder2, Callback, Disposable2 {

    /**
     * Set once in a constructor and never changed afterwards. It decides what first and second
     * hold, and which branch collect, toString and the observer callbacks take. The numbers are
     * fixed by the constructors below: for example 13 is a wrapped Player, 12 the grouped list and
     * 10 gradient data.
     */
    @JvmField
    val type: Int

    /**
     * Primary slot. For most kinds it holds the delegate that every forwarding method casts and
     * calls. For kind 12 it holds the sentinel head of a circular doubly linked list of entries.
     */
    var first: Any? = null

    /**
     * Secondary slot, whose type depends on the kind. Examples are the listener wrapper map for a
     * Player, the key-to-entry map for kind 12, or a cache such as the backend map or the
     * read-only snapshot, which stays null until first use and is then stored here.
     */
    var second: Any? = null

    /**
     * Builds the default slots for a bare kind. Kind 4 leaves both null; 11 makes two count
     * arrays; 12 a head entry with a null key plus the key map; 15 a map whose snapshot slot
     * starts null; 22 a codec set with no controller yet; 28 an atomic slot plus ListHolder(0).
     * Any other number gets two empty ArrayLists.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> {
            }
            11 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            12 -> {
                // The head entry is only a sentinel and is never put in the key map. get, put,
                // removeLast and toString all stop when they reach it, so it never holds values.
                first = LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }
            15 -> {
                first = HashMap<Any?, Any?>()
            }
            22 -> {
                first = HashSet<Any?>()
            }
            28 -> {
                first = AtomicReference<Any?>()
                second = ListHolder(0)
            }
            else -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }
        }
    }

    /**
     * Stores both slots exactly as given, without checking them against the kind.
     */
    constructor(type: Int, firstValue: Any?, secondValue: Any?) {
        this.type = type
        first = firstValue
        second = secondValue
    }

    /**
     * Takes second before first, the argument order start() relies on when it builds the kind 17
     * wrapper: there second is the owning holder and first is the caller's listener.
     */
    constructor(type: Int, secondValue: Any?, firstValue: Any?, reversed: Boolean) {
        this.type = type
        second = secondValue
        first = firstValue
    }

    /**
     * Only value and group are kept, in first and second respectively.
     */
    constructor(ignored: Any?, value: Any?, group: ViewGroup?, type: Int) {
        this.type = type
        first = value
        second = group
    }

    /**
     * Kind 6: first is the fragment manager host and second the list of registered callback
     * holders. A CopyOnWriteArrayList lets dispatchViewCreated remove a holder while a loop over
     * the same list keeps walking its unchanged snapshot.
     */
    constructor(manager: FragmentManagerHost) {
        this.type = 6
        this.first = manager
        second = CopyOnWriteArrayList<BoundValueHolder>()
    }

    /**
     * Kind 27: first gets a SharedRegistry built over the given pool of throwable lists, which
     * buildFor uses, and second a LoaderCache(2).
     */
    constructor(pool: Pools.Pool<List<Throwable>>) {
        this.type = 27
        val registry = SharedRegistry(pool)
        second = LoaderCache(2)
        first = registry
    }

    constructor(status: ErrorStatus, value: Any?) {
        this.type = 16
        ViewUtils.checkNotNull(status, "status")
        this.first = status
        this.second = value
    }

    /**
     * Kind 13 wraps a Media3 Player. second maps each caller's listener to the wrapper actually
     * registered with the player. The map compares keys by identity, so two equal but distinct
     * listeners get separate wrappers.
     */
    constructor(player: Player) {
        this.type = 13
        second = IdentityHashMap<Player.Listener, Player.Listener>()
        this.first = player
    }

    constructor(type: Int, value: Any?) {
        this.type = type
        first = value
        second = null
    }

    /**
     * Kind 5: first stays null and second is a new AnimatorSet told to play the given animator.
     * The set is not started here.
     */
    constructor(animator: Animator?) {
        this.type = 5
        first = null
        val set = AnimatorSet()
        second = set
        set.play(animator)
    }

    /**
     * Kind 10 built from lists: first gets the colors as ints and second the stop positions as
     * floats, index by index. positions must hold at least as many entries as colors, and every
     * element must be an Int or a Float respectively, or the index or cast fails. Extra positions
     * are ignored.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        this.type = 10
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Kind 10 with two colors: stops 0 and 1 put startColor at the start and endColor at the end.
     */
    constructor(startColor: Int, endColor: Int) {
        this.type = 10
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Kind 10 with three colors: stops 0, 0.5 and 1 put centerColor exactly halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.type = 10
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Registers the listener through a ForwardingListener that also knows this holder. An existing
     * wrapper for the same listener is reused, so adding a listener twice hands the player the
     * same wrapper again rather than a new one. The lock on the map keeps the lookup, player
     * registration and map update together against a concurrent removeListener.
     */
    override fun addListener(listener: Player.Listener) {
        synchronized(second as IdentityHashMap<*, *>) {
            val wrappers = second as IdentityHashMap<Player.Listener, Player.Listener>
            var wrapper = wrappers[listener] as ForwardingListener?
            if (wrapper == null) {
                wrapper = ForwardingListener(this, listener)
            }
            (first as Player).addListener(wrapper)
            wrappers[listener] = wrapper
        }
    }

    /**
     * Sends the event to the parent manager's dispatcher first, with onlyRecursive set to true, so
     * ancestors hear of it before this manager's own holders. A host without a parent skips that
     * step. Every other dispatch method below follows the same parent-first order.
     */
    fun dispatchPreCreated(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchPreCreated(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    /**
     * Used by the kind 17 wrapper that start() builds. Its second is the owning holder, whose own
     * second is a ModelRegistry. The close is counted on the success or failure counter, chosen by
     * the status, before the listener in first hears of it.
     */
    override fun onClosed(status: ErrorStatus, progress: CloseProgress, trailers: Metadata) {
        val registry = ((second as ArrayPoolHolder).second as ModelRegistry).registry
        if (status.isOk()) {
            (registry.successCounter as Refreshable).refresh()
        } else {
            (registry.failureCounter as Refreshable).refresh()
        }
        (this.first as ListenerHolder).onClosed(status, progress, trailers)
    }

    fun dispatchResumed(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchResumed(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    /**
     * Like the other Player getters here, answers straight from the wrapped player with no
     * caching, so each value reflects the player's state at the moment of the call.
     */
    override fun getContentPosition(): Long {
        return (first as Player).getContentPosition()
    }

    fun dispatchSaveInstanceState(fragment: BaseFragment?, outState: Bundle?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchSaveInstanceState(fragment, outState, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun getCurrentItemIndex(): Int {
        return (first as Player).getCurrentMediaItemIndex()
    }

    fun dispatchStarted(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchStarted(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun getAudioSettings(): AudioAttributes {
        val player = this.first as Player
        return player.audioAttributes
    }

    fun dispatchStopped(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchStopped(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun clearVideoTextureView(view: TextureView?) {
        (first as Player).clearVideoTextureView(view)
    }

    /**
     * Besides the parent-first forwarding, this is where holders take effect. Each holder whose
     * source holds this fragment in its first slot is removed from the manager's dispatcher list,
     * and the new view is then attached to the FrameLayout in the source's second slot.
     */
    fun dispatchViewCreated(fragment: BaseFragment?, view: View, onlyRecursive: Boolean) {
        val parent = (this.first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchViewCreated(fragment, view, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
            val manager = this.first as FragmentManagerHost
            // Fragments are matched by reference, not by equals.
            if (fragment === callback.first as BaseFragment) {
                // Unregister this one-shot callback before attaching the created view to its container.
                val dispatcher = manager.lifecycleDispatcher
                // Locking the list and removing by index drops only the first holder with this
                // source. The outer loop walks a copy-on-write snapshot, so the removal neither
                // shifts nor stops it.
                synchronized(dispatcher.second as CopyOnWriteArrayList<*>) {
                    val holders = dispatcher.second as CopyOnWriteArrayList<BoundValueHolder>
                    val size = holders.size
                    for (i in 0 until size) {
                        if (holders[i].source === callback) {
                            holders.removeAt(i)
                            break
                        }
                    }
                }
                // The holder is gone from the list before the view is attached, so later
                // view-created events no longer reach it through this list.
                ViewUtils.attachView(view, callback.second as FrameLayout)
            }
        }
    }

    override fun getVideoSize(): VideoSize {
        val player = this.first as Player
        return player.videoSize
    }

    fun dispatchViewDestroyed(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchViewDestroyed(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    /**
     * Only sets play-when-ready. The player is not prepared here, so an idle player also needs
     * prepare() before it plays.
     */
    override fun play() {
        (first as Player).setPlayWhenReady(true)
    }

    /**
     * Looks up the backend factory class registered for name and returns a new instance of it,
     * made through its no-argument constructor. It returns null, logging the reason, when no class
     * is registered or reflection fails. The name-to-class map is read once from the meta-data of
     * the TransportBackendDiscovery service and cached in second. An empty map is cached as well,
     * so a failed read is not retried on later calls.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        var backends = this.second as Map<String, String>?
        if (backends == null) {
            val context = this.first as Context
            var bundle: Bundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val map = HashMap<String, String>()
                // Only String values under keys starting with "backend:" count. Each
                // comma-separated name in the value maps to the key's text after that 8-character
                // prefix: key "backend:p.Q" with value "a, b" gives a->p.Q and b->p.Q. Blank names
                // are skipped, and a name listed under two keys keeps whichever key the bundle
                // iterates last.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            // Trims every character up to and including the space, so tabs and
                            // line breaks around names are removed too.
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                map[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = map
            }
            this.second = backends
        }
        val className = backends!![name]
        if (className == null) {
            return null
        }
        try {
            // asSubclass checks that the class is a CctBackendFactory before the constructor runs.
            // A fresh instance is made on every call; instances are not cached.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        return null
    }

    override fun prepare() {
        (first as Player).prepare()
    }

    /**
     * Returns and removes the most recently added value for key, or null if none remain. Whether
     * or not a value is found, the key's entry moves to just after the head, so removeLast, which
     * starts at the tail, reaches it last. A key seen for the first time gets an empty entry,
     * which stays in the list until removeLast passes over it.
     */
    fun get(key: PoolKey): Any? {
        val map = this.second as HashMap<PoolKey, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            key.offer()
        }
        // Unlink the entry and move it right after the head.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = first as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size: Int
        if (values != null) {
            size = values.size
        } else {
            size = 0
        }
        // Values come back last in, first out: after put(k, a) and put(k, b), get(k) returns b,
        // then a, then null.
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    override fun getPlaybackState(): Int {
        return (first as Player).getPlaybackState()
    }

    /**
     * Synchronized on this holder, so concurrent builds on the same kind 27 registry run one at a
     * time.
     */
    @Synchronized
    fun buildFor(modelClass: Class<*>): ArrayList<*> {
        return (first as SharedRegistry).build(modelClass)
    }

    /**
     * Counts the start on the registry's start counter, then starts the delegate in first with a
     * kind 17 wrapper whose second is this holder and whose first is listener. That wrapper's
     * onClosed reports the outcome back through this holder's registry before passing it on to
     * listener.
     */
    override fun start(listener: ListenerHolder) {
        ((this.second as ModelRegistry).registry.startCounter as Refreshable).refresh()
        System.currentTimeMillis()
        val wrapped = ArrayPoolHolder(17, this, listener, false)
        (first as ListenerHolder2).start(wrapped)
    }

    /**
     * Returns a read-only copy of the map in first, built on the first call and cached in second.
     * Later changes to first do not show in it, because the cache is never rebuilt here. The lock
     * keeps two threads from building separate copies.
     */
    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        var result = this.second as Map<Any?, Any?>?
        if (result == null) {
            result = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
            this.second = result
        }
        return result!!
    }

    override fun getCurrentAdIndex(): Int {
        return (first as Player).getCurrentAdIndexInAdGroup()
    }

    /**
     * Command 29 is reported unavailable whatever the wrapped player says; every other command is
     * answered by the player.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return command != 29 && (first as Player).isCommandAvailable(command)
    }

    /**
     * Clears only the first count array of kind 11; the second keeps its entries.
     */
    fun clearCounts() {
        (first as SparseIntArray).clear()
    }

    override fun setRepeatMode(mode: Int) {
        (first as Player).setRepeatMode(mode)
    }

    /**
     * Adds value to key's group. A new key's entry is linked just before the head, the least
     * recently used end, so it is the first place removeLast looks until get touches it. Existing
     * entries keep their place, because put does not count as a use.
     */
    fun put(key: PoolKey, value: Any?) {
        val map = this.second as HashMap<PoolKey, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // Link the new entry right before the head, i.e. at the tail.
            val head = this.first as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }
        var values = entry.values
        // The value list is created lazily, so an entry made by get has null values until its
        // first put.
        if (values == null) {
            values = ArrayList()
            entry.values = values
        }
        values.add(value)
    }

    /**
     * Stream settings and flow control calls such as this one, setCompressor, request and
     * halfClose go unchanged to the delegate in first.
     */
    override fun setDeadline(deadline: StreamDeadline) {
        (first as ListenerHolder2).setDeadline(deadline)
    }

    /**
     * Caches list in kind 28's ListHolder under the three classes combined as one key. It locks on
     * that holder so concurrent puts do not interleave.
     */
    fun putCached(sourceClass: Class<*>, targetClass: Class<*>, outputClass: Class<*>, list: List<*>) {
        synchronized(second as ListHolder) {
            (second as ListHolder).put(ClassTriple(sourceClass, targetClass, outputClass), list)
        }
    }

    /**
     * Removes the wrapper registered for this listener. If none was recorded, the listener itself
     * is passed to the player, which covers a listener added to the player directly. Afterwards
     * the listener has no wrapper in the map, so a later addListener makes a new one.
     */
    override fun removeListener(listener: Player.Listener) {
        synchronized(second as IdentityHashMap<*, *>) {
            val wrapper = (second as IdentityHashMap<Player.Listener, Player.Listener>).remove(listener)
            (first as Player).removeListener(if (wrapper != null) wrapper else listener)
        }
    }

    /**
     * Walks from the tail toward the head and returns the newest value of the first entry that
     * still has one, or null once every group is empty. Each empty entry met on the way is
     * unlinked, dropped from the map, and its key passed to offer(). Example: a=[1] and b=[] with
     * b at the tail return 1 and remove b; the next call removes a and returns null.
     */
    fun removeLast(): Any? {
        val head = this.first as LinkedEntry
        var entry = head.prev
        while (true) {
            // The head holds no values, so reaching it means every entry has been tried.
            val reachedHead = entry.equals(head)
            val key = entry.key
            var removed: Any? = null
            if (reachedHead) {
                return null
            }
            val values = entry.values
            val size: Int
            if (values != null) {
                size = values.size
            } else {
                size = 0
            }
            if (size > 0) {
                removed = entry.values!!.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Drop the emptied entry and return its key to the pool.
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            (second as HashMap<*, *>).remove(key)
            (key as PoolKey).offer()
            // The unlink leaves entry's own prev pointer intact, so stepping through it continues
            // toward the head.
            entry = entry.prev
        }
    }

    override fun getSuppressionReason(): Int {
        return (first as Player).getPlaybackSuppressionReason()
    }

    /**
     * Only a codec still in the set is also taken off the controller. Removing an unknown codec,
     * or one the controller rejected earlier, does nothing.
     */
    fun removeCodec(codec: MediaCodec) {
        if ((first as HashSet<MediaCodec>).remove(codec)) {
            val controller = this.second as LoudnessCodecController?
            if (controller != null) {
                controller.removeMediaCodec(codec)
            }
        }
    }

    override fun setVideoSurfaceView(view: SurfaceView?) {
        (first as Player).setVideoSurfaceView(view)
    }

    /**
     * Replaces any existing controller: the old one is closed before a new one is made for the
     * session. The direct executor runs the controller's callbacks on whichever thread delivers
     * them, with no hand-off. Every tracked codec is offered to the new controller, and those it
     * refuses are removed from the set, so the set matches what the controller manages.
     */
    fun setAudioSessionId(sessionId: Int) {
        val current = this.second as LoudnessCodecController?
        if (current != null) {
            current.close()
            // The slot is cleared right after closing, so if create throws, the closed controller
            // is not left in second.
            this.second = null
        }
        val controller = LoudnessCodecController.create(sessionId, MoreExecutors.directExecutor(), object : LoudnessCodecController.OnLoudnessCodecUpdateListener {})
        this.second = controller
        val iterator = (first as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    override fun clearVideoSurfaceView(view: SurfaceView?) {
        (first as Player).clearVideoSurfaceView(view)
    }

    override fun onHeaders(headers: Metadata) {
        (first as ListenerHolder).onHeaders(headers)
    }

    override fun getCurrentAdGroupIndex(): Int {
        return (first as Player).getCurrentAdGroupIndex()
    }

    override fun setDecompressors(decompressors: DecompressorSet) {
        (first as ListenerHolder2).setDecompressors(decompressors)
    }

    override fun getRepeatMode(): Int {
        val player = this.first as Player
        return player.repeatMode
    }

    override fun setTrackSelectionOptions(options: TrackSelectionParameters) {
        (this.first as Player).setTrackSelectionParameters(options)
    }

    override fun getTimeline(): Timeline {
        return (first as Player).getCurrentTimeline()
    }

    override fun getApplicationLooper(): Looper {
        return (first as Player).applicationLooper
    }

    /**
     * Kind 24 and every other kind alike pass the event to the observer in first; onNext and
     * onError do the same.
     */
    override fun onComplete() {
        when (type) {
            24 -> {
                (first as Disposable2).onComplete()
            }
            else -> {
                (first as Disposable2).onComplete()
            }
        }
    }

    override fun appendInsight(insight: StreamInsight) {
        (first as ListenerHolder2).appendInsight(insight)
    }

    /**
     * Stores the handle in the atomic reference held in second through SubscriptionSlots.setOnce,
     * for every kind.
     */
    override fun onSubscribe(handle: Disposable) {
        when (type) {
            24 -> {
                SubscriptionSlots.setOnce(second as AtomicReference<Disposable?>, handle)
            }
            else -> {
                SubscriptionSlots.setOnce(second as AtomicReference<Disposable?>, handle)
            }
        }
    }

    /**
     * Passes the response on as an answer of the caching call in first, whose cached entries are
     * already invalidated by then.
     */
    override fun onResponse(call: Call<*>, response: Response<*>) {
        val delegate = this.second as Callback
        // The call in first is a CallHandle, which drops the cached answers under its keys on a
        // successful response before any callback hears of it.
        val cachingCall = this.first as CallHandle<*>
        delegate.onResponse(cachingCall, response)
    }

    override fun isReady(): Boolean {
        return (first as ListenerHolder2).isReady()
    }

    override fun getShuffleModeEnabled(): Boolean {
        val player = this.first as Player
        return player.shuffleModeEnabled
    }

    override fun onNext(value: Any?) {
        when (type) {
            24 -> {
                (first as Disposable2).onNext(value)
            }
            else -> {
                (first as Disposable2).onNext(value)
            }
        }
    }

    override fun onMessages(source: MessageSource) {
        (first as ListenerHolder).onMessages(source)
    }

    override fun setCompressor(compressor: StreamCompressor) {
        (first as ListenerHolder2).setCompressor(compressor)
    }

    override fun getTrackSelectionOptions(): TrackSelectionParameters {
        return (first as Player).getTrackSelectionParameters()
    }

    override fun getPlaybackSettings(): PlaybackParameters {
        return (first as Player).getPlaybackParameters()
    }

    override fun seekToPosition(positionMs: Long) {
        (first as Player).seekTo(positionMs)
    }

    override fun flush() {
        (first as ListenerHolder2).flush()
    }

    override fun stop() {
        (first as Player).stop()
    }

    override fun getBufferedPosition(): Long {
        return (first as Player).getBufferedPosition()
    }

    override fun getCurrentPosition(): Long {
        return (first as Player).getCurrentPosition()
    }

    override fun request(count: Int) {
        (first as ListenerHolder2).request(count)
    }

    override fun seekToNext() {
        (first as Player).seekToNext()
    }

    override fun halfClose() {
        (first as ListenerHolder2).halfClose()
    }

    override fun seekToPrevious() {
        (first as Player).seekToPrevious()
    }

    override fun isPlaying(): Boolean {
        return (first as Player).isPlaying()
    }

    override fun setPlaybackSettings(settings: PlaybackParameters) {
        (first as Player).setPlaybackParameters(settings)
    }

    override fun setVideoTextureView(view: TextureView?) {
        (first as Player).setVideoTextureView(view)
    }

    override fun getPlayerError(): PlaybackException? {
        return (first as Player).getPlayerError()
    }

    override fun seekBack() {
        (first as Player).seekBack()
    }

    override fun isPlayingAd(): Boolean {
        return (first as Player).isPlayingAd()
    }

    override fun optimizeForDirectExecution() {
        (first as ListenerHolder2).optimizeForDirectExecution()
    }

    override fun getSeekBackIncrement(): Long {
        val player = this.first as Player
        return player.seekBackIncrement
    }

    override fun enableDecompression() {
        (first as ListenerHolder2).enableDecompression()
    }

    override fun getDuration(): Long {
        return (first as Player).getDuration()
    }

    override fun getMediaMetadata(): MediaMetadata {
        val player = this.first as Player
        return player.mediaMetadata
    }

    override fun onReady() {
        (first as ListenerHolder).onReady()
    }

    override fun seekForward() {
        (first as Player).seekForward()
    }

    override fun onError(e: Throwable) {
        when (type) {
            24 -> {
                (first as Disposable2).onError(e)
            }
            else -> {
                (first as Disposable2).onError(e)
            }
        }
    }

    override fun getTotalBufferedDuration(): Long {
        return (first as Player).getTotalBufferedDuration()
    }

    override fun cancel(status: ErrorStatus) {
        (first as ListenerHolder2).cancel(status)
    }

    override fun pause() {
        (first as Player).setPlayWhenReady(false)
    }

    override fun seekTo(index: Int, positionMs: Long) {
        (first as Player).seekTo(index, positionMs)
    }

    override fun getSeekForwardIncrement(): Long {
        val player = this.first as Player
        return player.seekForwardIncrement
    }

    override fun setAttributes(attributes: StreamAttributes) {
        (first as ListenerHolder2).setAttributes(attributes)
    }

    /**
     * The kind picks a flow operator. Kind 0 runs a start action ahead of the upstream, kind 1
     * drops each value the test in second finds no different from the last value emitted, and any
     * other kind stops at the first value the predicate rejects. Each branch returns once its
     * upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> {
                // Runs the start action on a checked collector, then collects the upstream.
                flow<Any?> { (this@ArrayPoolHolder.first as suspend FlowCollector<Any?>.() -> Unit).invoke(this) }
                    .collect(collector)
                // The upstream is then collected with the plain collector, not the checked one.
                (this.second as Flow<Any?>).collect(collector)
            }
            // Example with the test a != b: upstream 1, 1, 2, 1 emits 1, 2, 1.
            1 -> {
                // A value goes on only when the test in second finds it different from the last
                // one that went on; the first value always does.
                var previous: Any? = NOTHING
                val differs = this.second as (Any?, Any?) -> Boolean
                (this.first as Flow<Any?>).collect { value ->
                    if (previous === NOTHING || differs(previous, value)) {
                        previous = value
                        collector.emit(value)
                    }
                }
            }
            else -> {
                // Collection ends normally at the first value the predicate rejects; an outer
                // collect is not disturbed by it.
                (this.first as Flow<Any?>).takeWhile(this.second as suspend (Any?) -> Boolean).collect(collector)
            }
        }
    }

    override fun isLoading(): Boolean {
        return (first as Player).isLoading()
    }

    /**
     * After this, any method that casts first or second to a non-null type throws a
     * NullPointerException at the cast; type stays unchanged.
     */
    fun clearReferences() {
        first = null
        second = null
    }

    /**
     * Like onResponse, reports the call in first rather than the one passed in, so the delegate
     * always sees the caching call.
     */
    override fun onFailure(call: Call<*>, e: Throwable) {
        (second as Callback).onFailure(first as CallHandle<*>, e)
    }

    fun dispatchActivityCreated(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchActivityCreated(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    /**
     * Kind 12 lists each group as {key:count}, from head.next (the most recently used) to the
     * tail, and cuts the trailing ", " when there are groups. Groups a with 2 values and b with
     * none give "GroupedLinkedMap( {a:2}, {b:0} )", while an empty list gives "GroupedLinkedMap(
     * )". Kinds 17 and 18 name their delegate; any other kind falls back to the default.
     */
    override fun toString(): String {
        when (type) {
            12 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = this.first as LinkedEntry
                var entry = head.next
                var hasEntries = false
                while (!entry.equals(head)) {
                    builder.append('{')
                    builder.append(entry.key)
                    builder.append(':')
                    val values = entry.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    entry = entry.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            17 -> {
                val description = MoreObjects.toStringHelper(this)
                description.add("delegate", this.first as ListenerHolder)
                return description.toString()
            }
            18 -> {
                val description = MoreObjects.toStringHelper(this)
                description.add("delegate", this.first as ListenerHolder2)
                return description.toString()
            }
            else -> return super.toString()
        }
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return (first as Player).getCurrentMediaItem()
    }

    fun dispatchAttached(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val manager = this.first as FragmentManagerHost
        val hostContext = manager.host.context
        val parent = manager.parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchAttached(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun setShuffleModeEnabled(enabled: Boolean) {
        (first as Player).setShuffleModeEnabled(enabled)
    }

    fun dispatchCreated(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchCreated(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun getMediaItemCount(): Int {
        return (first as Player).getMediaItemCount()
    }

    fun dispatchDestroyed(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchDestroyed(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    fun dispatchDetached(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchDetached(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun setMaxInboundSize(size: Int) {
        (first as ListenerHolder2).setMaxInboundSize(size)
    }

    fun dispatchPaused(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val parent = (first as FragmentManagerHost).parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchPaused(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    override fun getCurrentTracks(): Tracks {
        return (first as Player).getCurrentTracks()
    }

    fun dispatchPreAttached(fragment: BaseFragment?, onlyRecursive: Boolean) {
        val manager = this.first as FragmentManagerHost
        val hostContext = manager.host.context
        val parent = manager.parent
        if (parent != null) {
            parent.requireManager().lifecycleDispatcher.dispatchPreAttached(fragment, true)
        }
        for (holder in second as CopyOnWriteArrayList<BoundValueHolder>) {
            if (onlyRecursive) {
                continue
            }
            val callback = holder.source
        }
    }

    companion object {
        /** Marks that no value has gone on yet. */
        private val NOTHING = Any()

        /**
         * Counts how many complete groups of groupSize fit into itemCount items. position counts
         * the items in the current group and resets to 0 when it reaches groupSize. For groupSize
         * of 1 or more, the result is itemCount / groupSize rounded down: 5 items in groups of 2
         * give 2, because the last item's partial group is not counted.
         */
        @JvmStatic
        fun countGroups(itemCount: Int, groupSize: Int): Int {
            var position = 0
            var groups = 0
            for (item in 0 until itemCount) {
                position += 1
                if (position == groupSize) {
                    groups += 1
                    position = 0
                } else if (position > groupSize) {
                    groups += 1
                    position = 1
                }
            }
            // After the loop, position is below groupSize whenever groupSize is 1 or more, so this
            // adds a group only for groupSize below 1. With 0 items and groupSize 0 the result is
            // 1.
            return if (position + 1 > groupSize) groups + 1 else groups
        }
    }
}
