/*
 * Multiplexes many unrelated helpers through one object. Each constructor fixes kind and fills
 * primary and secondary with the pair of objects that one group of methods later casts back, so a
 * method only works on an instance built by its matching constructor. The groups cover camera
 * manager wrappers, a per-name use-case attach table, image request option builders, text boundary
 * search over a word iterator, an edit buffer that yields text field values, a reflective
 * object-creator chooser, IPC and work dispatch, and future callbacks whose onResult, onFailure
 * and toString switch on kind. Mutable state lives only in the two slots: applyEdits replaces
 * primary on each call, registerMetadataListener creates secondary lazily, and the attach table is
 * edited in place.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.work.impl.WorkDatabase_Impl
import backnav.BackCallback
import callbacks.MultiCallback
import camera.CameraAvailabilityCallback
import camera.CameraImpl
import camera.CaptureSession
import camera.ListenerRunnable
import camera.StateCallbackWrapper
import cameracompat.AvailabilityCallbackWrapper
import cameracompat.CameraAccessExceptionCompat
import camerastate.OperationException
import camerastate.StateError
import checks.Checks
import clientcalls.ApiHolder
import clientcalls.ApiRequest
import clientcalls.CallbackStub
import clientcalls.ServiceClient
import clientcalls.ServiceProxy
import collection.IndexedMap
import com.google.gson.reflect.TypeToken
import completer.Completer
import completer.CompleterFuture
import descriptor.Descriptor
import dimension.Extent
import editing.EditCommand
import editing.EditingBuffer
import editing.TextFieldValue
import enumcreators.EnumSetCreator
import events.Event
import events.EventExecutor
import executor.IndexedTask
import executor.MainExecutor
import executor.SerialExecutor
import formatters.TaggedLambda
import app.task.DispatchRunnable
import futures.ResultCallback
import gsonsupport.AccessFilters
import gsonsupport.EnumMapCreator
import gsonsupport.MessageCreator
import gsonsupport.ObjectCreator
import gsonsupport.ThrowingCreator
import hardware.FixedHardwareBitmapService
import helpers.ConcurrentCreator
import imageutil.FileDescriptorLimitedService
import imageutil.HardwareBitmapService
import imageutil.HardwareFlags
import imageutil.Requests
import imageutil.SystemCallbacks
import ipc.MessengerCompat
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import joining.Joins
import lazyvalue.LazyValues
import androidx.compose.runtime.MutableState
import listcreators.ListCreator
import loader.ImageLoaderImpl
import navigablecreators.NavigableCreator
import parcels.BaseProxy
import parcels.ParcelCodec
import queuecreators.QueueCreator
import quirks.DeviceQuirks
import reflection.ReflectionHelper
import registry.ListenerRegistry
import remote.FailureRunnable
import remote.RemoteCall
import coil.request.CachePolicy
import request.ErrorResult
import request.ImageRequest
import request.NullRequestDataException
import request.Options
import request.RequestDefaults
import segment.SegmentFinder
import setcreators.SetCreator
import size.OriginalDimension
import size.Scale
import size.Size
import sortedcreators.SortedCreator
import stateowner.StateOwner
import statevalue.StateValue
import tasks.CompleteListener
import tasks.TaskHandle
import tasks.TaskSource
import textrange.AnnotatedText
import textrange.TextRange
import textrange.TextRanges
import unsafe.UnsafeConstructor
import usecase.AttachInfo
import usecase.DeferredSurface
import usecase.ErrorListener
import usecase.SessionSetup
import usecase.StreamSpec
import usecase.SurfaceClosedException
import app.util.UseCaseConfig
import usecase.ValidatingBuilder
import util.Assert
import util.CameraExecutors
import util.Extension
import util.ExtensionKey
import util.Logger
import util.ReflectionAccessor
import weakrefs.ReferenceVector
import wordbreak.WordIterator
import work.Processor
import work.WorkSpecId
import workexec.TaskExecutor
import workrunnables.StopWorkRunnable

/**
 * Shared holder whose behaviour is selected by [kind]; [primary] and [secondary]
 * carry the state used by that kind.
 */
class ComponentHolder : ResultCallback, SegmentFinder, CompleteListener, RemoteCall {

    /**
     * Selects the behaviour of onResult, onFailure and toString. Every constructor sets it once
     * and nothing changes it later, so it must agree with how primary and secondary were filled.
     */
    @JvmField
    val kind: Int

    /**
     * First slot of state. Its runtime type depends on the constructor, and every reader casts it
     * without checking, so a mismatched kind surfaces as a ClassCastException at the first use.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot of state, cast the same way as primary; some constructors leave it null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic form where the caller supplies the pair directly, as for the future callbacks that
     * onResult and onFailure read back by kind.
     */
    constructor(i: Int, primary: Any?, secondary: Any?) {
        kind = i
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary, the reverse of the first constructor, so passing arguments
     * in the other form's order swaps the two slots.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, i: Int) {
        kind = i
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Keeps the Resources together with the package name that owns a fixed resource id, so
     * getStringResourceByName can resolve names inside that package.
     */
    constructor(context: Context) {
        kind = 5
        // Fails on a null context before context.resources is read.
        Checks.checkNotNull(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(2131558447)
    }

    /**
     * Wraps a remote binder as a platform Messenger in primary or a MessengerCompat in secondary
     * and leaves the other slot null, so callers must check which slot is set. Any other interface
     * descriptor is logged and rejected with RemoteException, and no holder is returned in that
     * case.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 2
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            secondary = MessengerCompat(binder)
            primary = null
        }
    }

    /**
     * Pairs a task source with the registry that removeListener later removes it from. Only the
     * registry is checked for null; a null source is stored as is.
     */
    constructor(registry: ListenerRegistry, source: TaskSource) {
        kind = 4
        primary = source
        Objects.requireNonNull(registry)
        secondary = registry
    }

    /**
     * Keeps SystemCallbacks for the online check and picks the hardware bitmap policy that
     * adjustRequestConfig and buildDecodeConfig consult.
     */
    constructor(imageLoader: ImageLoaderImpl, systemCallbacks: SystemCallbacks) {
        kind = 14
        this.primary = systemCallbacks
        val sdkInt = Build.VERSION.SDK_INT
        // The global block flag wins over the SDK level. Otherwise API 26 and 27 get the
        // file-descriptor limited service, and every other level gets the fixed service built with
        // true. Example: SDK 28 with the flag clear yields FixedHardwareBitmapService(true).
        secondary = if (HardwareFlags.blocked) {
            FixedHardwareBitmapService(false)
        } else if (sdkInt != 26 && sdkInt != 27) {
            FixedHardwareBitmapService(true)
        } else {
            FileDescriptorLimitedService()
        }
    }

    /**
     * Pairs the database with an insertion adapter built on that same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        this.primary = database
        this.secondary = InsertionAdapter(database, 3)
    }

    /**
     * Wraps the initial state lazily; getCurrentState later reads secondary back as a
     * MutableState.
     */
    constructor(owner: StateOwner, initialState: StateValue) {
        kind = 12
        this.primary = owner
        secondary = LazyValues.lazyOf(initialState)
    }

    constructor(context: Context, callbackHolder: CameraCallbackHolder) {
        kind = 18
        // The string is the platform camera service name, and the nullable cast lets primary stay
        // null where that service is absent.
        this.primary = context.getSystemService("camera") as CameraManager?
        this.secondary = callbackHolder
    }

    /**
     * The kind decides the layout. Kind 3 stores only the name, kind 20 pairs a device quirk with
     * a message creator, and any other kind keys a LinkedHashMap of AttachInfo by use-case name.
     * In that last case primary holds the name that buildAttachState logs as the camera id.
     */
    constructor(name: String?, i: Int) {
        kind = i
        when (i) {
            3 -> {
                secondary = null
                primary = name
            }

            20 -> {
                primary = DeviceQuirks.loaded.find(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                secondary = MessageCreator(name, 2)
            }

            else -> {
                // Insertion order is kept, so buildAttachState and the getActive methods report
                // use cases in the order they were first added.
                secondary = LinkedHashMap<Any?, Any?>()
                primary = name
            }
        }
    }

    /**
     * Serves stopWork, which needs both the processor to stop and the executor to run the stop on.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        kind = 7
        this.primary = processor
        this.secondary = workTaskExecutor
    }

    /**
     * Kind 13 holds a 16-slot reference vector with its reference queue, and kind 15 keeps a list
     * in primary and an AtomicInteger in secondary. Kind 21 leaves both slots null, and any other
     * kind gets two empty IndexedMaps.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            13 -> {
                primary = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }

            15 -> {
                primary = ArrayList<Any?>()
                ConcurrentCreator()
                BackCallback(this)
                secondary = AtomicInteger()
                Collections.synchronizedMap(HashMap<Any?, Any?>())
                Collections.synchronizedMap(HashMap<Any?, Any?>())
                Collections.synchronizedMap(HashMap<Any?, Any?>())
                CopyOnWriteArrayList<Any?>()
                CopyOnWriteArrayList<Any?>()
                ArrayDeque<Any?>()
                IndexedTask(16, this)
            }

            21 -> {
            }

            else -> {
                primary = IndexedMap(0)
                secondary = IndexedMap(0)
            }
        }
    }

    /**
     * Keeps one wrapper per callback. Registering the same callback twice hands CameraManager the
     * same wrapper, and unregisterAvailabilityCallback can find that wrapper again.
     */
    fun registerAvailabilityCallback(executor: SerialExecutor?, callback: CameraAvailabilityCallback?) {
        val holder = secondary as CameraCallbackHolder
        val callbackMap = holder.callbackMap as HashMap<Any?, Any?>
        // The lookup and insert run under the map lock, so two threads cannot create two wrappers
        // for one callback. The CameraManager registration happens after the lock is released.
        val wrapper: AvailabilityCallbackWrapper = synchronized(callbackMap) {
            var existing = callbackMap[callback] as AvailabilityCallbackWrapper?
            if (existing == null) {
                existing = AvailabilityCallbackWrapper(executor, callback)
                callbackMap[callback] = existing
            }
            existing
        }
        (primary as CameraManager).registerAvailabilityCallback(wrapper, holder.handler as Handler?)
    }

    /**
     * The stop is queued on the task thread instead of running on the caller's thread. The false
     * flag and the reason pass straight through to StopWorkRunnable.
     */
    fun stopWork(workSpecId: WorkSpecId, reason: Int) {
        val runnable = StopWorkRunnable(primary as Processor, workSpecId, false, reason)
        (secondary as TaskExecutor).executeOnTaskThread(runnable)
    }

    /**
     * Removes the wrapper under the map lock, then sets disabled under the wrapper's own lock
     * before unregistering from CameraManager. A null or never-registered callback leaves wrapper
     * null.
     */
    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: AvailabilityCallbackWrapper? = if (callback != null) {
            val holder = secondary as CameraCallbackHolder
            val callbackMap = holder.callbackMap as HashMap<Any?, Any?>
            synchronized(callbackMap) {
                callbackMap.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            null
        }
        if (wrapper != null) {
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    /**
     * Returns options itself unless the hardware config is refused or the device is offline while
     * network reads are enabled. In either of those cases it returns a copy with the changed
     * values.
     */
    fun adjustRequestConfig(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val hardware = Bitmap.Config.HARDWARE
        var configChanged = false
        // rebuild starts true because the offline branch never resets it, so that branch always
        // produces a copy; every other path sets it to configChanged. Example: HARDWARE refused
        // while online gives a copy with ARGB_8888 and the original network policy. HARDWARE
        // allowed while online returns the same object.
        var rebuild = true
        if (config == hardware && !(secondary as HardwareBitmapService).isAllowed()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        }
        if (options.networkCachePolicy.readEnabled) {
            val systemCallbacks = primary as SystemCallbacks
            // refresh and the read of isOnline share one lock on the callbacks object, so the
            // value read is the one just refreshed.
            val online = synchronized(systemCallbacks) {
                systemCallbacks.refresh()
                systemCallbacks.isOnline
            }
            // When offline, network reads are switched off for this request only.
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                rebuild = configChanged
            }
        } else {
            rebuild = configChanged
        }
        if (rebuild) {
            return Options(
                options.context, config, options.colorSpace, options.size, options.scale,
                options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha,
                options.diskCacheKey, options.headers, options.tags, options.parameters,
                options.memoryCachePolicy, options.diskCachePolicy, networkCachePolicy
            )
        }
        return options
    }

    /**
     * Replaces the AttachInfo of a name already in the table and copies over attached and active,
     * so a config update neither attaches nor detaches the use case. Unknown names are ignored.
     */
    fun updateUseCase(
        name: String?,
        sessionSetup: SessionSetup?,
        useCaseConfig: UseCaseConfig?,
        streamSpec: StreamSpec?,
        list: List<*>?
    ) {
        val map = secondary as LinkedHashMap<Any?, Any?>
        if (!map.containsKey(name)) {
            return
        }
        val info = AttachInfo(sessionSetup, useCaseConfig, streamSpec, list)
        val previous = map[name] as AttachInfo
        info.attached = previous.attached
        info.active = previous.active
        map[name] = info
    }

    /**
     * Creates the map on first use. Every call writes under the same ExtensionKey class key, so
     * only the latest extension is kept.
     */
    fun registerMetadataListener(extension: Extension?) {
        if ((secondary as HashMap<Any?, Any?>?) == null) {
            secondary = HashMap<Any?, Any?>()
        }
        (secondary as HashMap<Any?, Any?>).put(ExtensionKey::class.java, extension)
    }

    /**
     * Steps backwards with preceding from index until a boundary lands on a non-whitespace
     * character, and returns -1 when the iterator runs out. Example: for "ab  cd" with boundaries
     * at 0, 2, 4 and 6 and index 6, preceding gives 4, which holds c, so the result is 4.
     */
    override fun findNextNonWhitespace(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordIterator).preceding(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i]))
        return i
    }

    /**
     * Steps forward with following until the character just before the boundary is not whitespace.
     * Example: for "ab  cd" with boundaries at 0, 2, 4 and 6 and index 2, following gives 4, where
     * index 3 is a space. It then gives 6, where index 5 is d, so the result is 6.
     */
    override fun findPreviousNonWhitespace(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordIterator).following(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Steps forward until a boundary starts a non-whitespace character. Reaching the end of the
     * text and running out of boundaries both give -1.
     */
    override fun findNonWhitespaceForward(index: Int): Int {
        var i = index
        while (true) {
            i = (secondary as WordIterator).following(i)
            if (i == -1) {
                return -1
            }
            val sequence = primary as CharSequence
            if (i == sequence.length) {
                break
            }
            if (!Character.isWhitespace(sequence[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * Steps backward until the character before the boundary is not whitespace. Boundary 0 counts
     * as not found, since no character lies before it.
     */
    override fun findNonWhitespaceBackward(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordIterator).preceding(i)
            if (i == -1 || i == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Kind 16 moves the camera to state 10 only when its status is 2 and its internal state is 9.
     * Kind 17 releases the Surface and then its SurfaceTexture. Any other kind sets the Completer
     * in primary to null and asserts that set returned true.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            16 -> {
                val camera = secondary as CameraImpl
                if (camera.stateInfo.status == 2 && camera.internalState == 9) {
                    (secondary as CameraImpl).setState(10)
                }
            }

            17 -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }

            else -> {
                Assert.isTrue(null, (primary as Completer).set(null))
            }
        }
    }

    /**
     * Applies the whole batch to the editing buffer in order, then builds a TextFieldValue from
     * the buffer's text, selection and composition. The result is stored in primary, so the next
     * batch compares its selection direction against this one.
     */
    fun applyEdits(edits: List<*>): TextFieldValue {
        var selectionRange: TextRange? = null
        var command: EditCommand? = null
        // An exception from any command is rethrown as a RuntimeException that keeps the original
        // as its cause. Its message records the buffer length, composition and selection and joins
        // the batch, passing along the command being applied when it failed.
        try {
            val size = edits.size
            command = null
            for (index in 0 until size) {
                command = edits[index] as EditCommand
                command.applyTo(secondary as EditingBuffer)
            }
        } catch (e: Exception) {
            val sb = StringBuilder()
            val length = (secondary as EditingBuffer).gapBuffer.length()
            val composition = (secondary as EditingBuffer).composition().toString()
            val buffer = secondary as EditingBuffer
            sb.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextRange.describe(TextRanges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            sb.append('\n')
            Joins.appendJoined(edits, sb, TaggedLambda(29, command, this), 60)
            val message = sb.toString()
            throw RuntimeException(message, e)
        }
        val buffer = secondary as EditingBuffer
        val text = AnnotatedText(buffer.gapBuffer.toString())
        val current = secondary as EditingBuffer
        val packed = TextRanges.pack(current.selectionStart, current.selectionEnd)
        val range = TextRange(packed)
        val previousSelection = (primary as TextFieldValue).selection
        // The previous selection counts as forward when repacking its min and max reproduces it.
        // For example, start 2 and end 5 repacks to itself, while start 5 and end 2 does not.
        if (previousSelection == TextRanges.pack(TextRange.minOffset(previousSelection), TextRange.maxOffset(previousSelection))) {
            selectionRange = range
        }
        // A reversed previous selection yields the new range in reversed order.
        val selection = if (selectionRange != null) {
            selectionRange.packedValue
        } else {
            TextRanges.pack(TextRange.maxOffset(packed), TextRange.minOffset(packed))
        }
        val composition = (secondary as EditingBuffer).composition()
        val value = TextFieldValue(text, selection, composition)
        primary = value
        return value
    }

    /**
     * Copies the extension map, so later registerMetadataListener calls do not alter a descriptor
     * already built. With no registrations it uses the shared empty map.
     */
    fun buildSnapshot(): Descriptor {
        val map: Map<*, *> = if ((secondary as HashMap<Any?, Any?>?) == null) {
            Collections.EMPTY_MAP
        } else {
            Collections.unmodifiableMap(HashMap(secondary as HashMap<Any?, Any?>))
        }
        return Descriptor(primary as String?, map)
    }

    /**
     * Removes the entry keyed by the stored task source; the handle argument plays no part.
     */
    override fun removeListener(task: TaskHandle) {
        ((secondary as ListenerRegistry).listeners as MutableMap<Any?, Any?>).remove(primary as TaskSource)
    }

    fun throwNotAttached() {
        throw IllegalStateException("FragmentManager has not been attached to a host.")
    }

    /**
     * Chooses how to instantiate a type in a fixed priority. Enum sets and maps come first, then
     * an accessible no-argument constructor, then a default implementation for collection and map
     * types. Interfaces and abstract classes then get a message creator, and any other type ends
     * with UnsafeConstructor built from the raw type.
     */
    fun createAdapter(token: TypeToken<*>): ObjectCreator {
        val type = token.type
        val rawType: Class<*> = token.rawType
        val map = primary as Map<*, *>
        // A type or raw type already present in the primary map is rejected with
        // ClassCastException before any other check.
        if (map[type] != null) {
            throw ClassCastException()
        }
        if (map[rawType] != null) {
            throw ClassCastException()
        }
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var creator: ObjectCreator? = null
        val enumCreator: ObjectCreator? = if (assignableFrom) {
            EnumSetCreator(22, type)
        } else if (rawType == EnumMap::class.java) {
            EnumMapCreator(0, type)
        } else {
            null
        }
        if (enumCreator != null) {
            return enumCreator
        }
        AccessFilters.check(secondary as List<*>?)
        var constructorCreator: ObjectCreator? = null
        // Abstract types skip the constructor lookup; describeUninstantiable reports them further
        // down.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val accessor: ReflectionAccessor = ReflectionHelper.ACCESSOR
                // A failure to make the constructor accessible is not thrown here. Its message,
                // naming the constructor and the cause, is handed to ThrowingCreator instead.
                val message: String? = try {
                    declaredConstructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
                }
                constructorCreator = if (message != null) {
                    ThrowingCreator(message)
                } else {
                    MultiCallback(22, declaredConstructor)
                }
            }
        }
        if (constructorCreator != null) {
            return constructorCreator
        }
        // Subtypes are tested before their supertypes. A TreeSet is both a SortedSet and a Set,
        // and it takes the SortedCreator branch.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                creator = SortedCreator(6)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                creator = SetCreator(7)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                creator = QueueCreator(7)
            } else {
                creator = ListCreator()
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap goes first because such maps are also ConcurrentMap and
            // SortedMap. A HashMap declared with String keys ends at QueueCreator(8), one with
            // Integer keys takes SetCreator(8), and a raw HashMap also reaches QueueCreator(8).
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                creator = NavigableCreator(7)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                creator = ConcurrentCreator(7)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                creator = SortedCreator(7)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)
            ) {
                creator = SetCreator(8)
            } else {
                creator = QueueCreator(8)
            }
        }
        if (creator != null) {
            return creator
        }
        // Only interfaces and abstract classes yield a message here; any other class falls through
        // to UnsafeConstructor.
        val message = describeUninstantiable(rawType)
        if (message != null) {
            return MessageCreator(message, 0)
        }
        return UnsafeConstructor(rawType)
    }

    /**
     * Collects the session setups of attached use cases in table order and logs their names
     * alongside the camera id held in primary.
     */
    fun buildAttachState(): ValidatingBuilder {
        val builder = ValidatingBuilder()
        val list = ArrayList<String?>()
        for ((key, value) in secondary as LinkedHashMap<Any?, Any?>) {
            val info = value as AttachInfo
            if (info.attached) {
                builder.add(info.sessionSetup)
                list.add(key as String?)
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + list + " for camera: " + (primary as String?))
        return builder
    }

    /**
     * Returns a read-only copy, so later changes to the table do not show up in it.
     */
    fun getActiveUseCases(): Collection<*> {
        val list = ArrayList<Any?>()
        for ((_, value) in secondary as LinkedHashMap<Any?, Any?>) {
            if ((value as AttachInfo).attached) {
                list.add(value.sessionSetup)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Uses the same attached filter as getActiveUseCases but collects each entry's config.
     */
    fun getActiveUseCaseConfigs(): Collection<*> {
        val list = ArrayList<Any?>()
        for ((_, value) in secondary as LinkedHashMap<Any?, Any?>) {
            if ((value as AttachInfo).attached) {
                list.add(value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Writes a callback stub bound to the stored ApiHolder and the given task source, then the
     * stored request, and sends them in that order as transaction 1.
     */
    override fun writeToParcel(client: Any?, source: Any?) {
        val taskSource = source as TaskSource
        val serviceClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
        val stub = CallbackStub(primary as ApiHolder, taskSource, 0)
        val proxy: BaseProxy = serviceClient.i() as ServiceProxy
        val parcel = proxy.obtainData()
        ParcelCodec.writeBinder(parcel, stub)
        ParcelCodec.writeParcelable(parcel, secondary as ApiRequest?)
        proxy.transact(parcel, 1)
    }

    /**
     * Rewraps the platform CameraAccessException, so callers only handle the compat type.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * Always returns the shared empty set.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraIds(): Set<*> = Collections.EMPTY_SET

    /**
     * For kind 16, a closed-surface error goes to the error listener of the attached use case
     * owning that surface, posted on the main executor, and camera state is left alone. A
     * cancellation is only logged. Any other error in internal state 9 records StateError 4 and
     * resets a matching capture session. Kind 17 throws, and other kinds cancel the future on an
     * OperationException or else set the Completer to null.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            16 -> {
                val surfaceClosed = error is SurfaceClosedException
                var matched: SessionSetup? = null
                if (surfaceClosed) {
                    val camera = secondary as CameraImpl
                    val surface: DeferredSurface = (error as SurfaceClosedException).surface
                    // Only attached use cases are searched, and the first whose surfaces contain
                    // the closed one is used.
                    for (setup in camera.attachState.getActiveUseCases() as Collection<SessionSetup>) {
                        if (setup.getSurfaces().contains(surface)) {
                            matched = setup
                            break
                        }
                    }
                    if (matched != null) {
                        val owner = secondary as CameraImpl
                        val executor: MainExecutor = CameraExecutors.mainExecutor()
                        val errorListener: ErrorListener? = matched.errorListener
                        if (errorListener != null) {
                            owner.debugLog("Posting surface closed", Throwable())
                            executor.execute(ListenerRunnable(0, errorListener, matched))
                            return
                        }
                    }
                    return
                }
                if (error is CancellationException) {
                    (secondary as CameraImpl).debugLog("Unable to configure camera cancelled", null)
                } else {
                    if ((secondary as CameraImpl).internalState == 9) {
                        (secondary as CameraImpl).setStateWithError(9, StateError(4, error), true)
                    }
                    Logger.error("Camera2CameraImpl", "Unable to configure camera " + (secondary as CameraImpl), error)
                    val camera = secondary as CameraImpl
                    // The session is reset only when the camera still holds the session this
                    // callback was created for. A failure reported for an older session therefore
                    // leaves a newer one in place.
                    if (camera.captureSession === primary as CaptureSession?) {
                        camera.resetCaptureSession()
                    }
                }
            }

            17 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", error)

            else -> {
                if (error is OperationException) {
                    Assert.isTrue(null, (secondary as CompleterFuture).cancel(false))
                } else {
                    Assert.isTrue(null, (primary as Completer).set(null))
                }
            }
        }
    }

    /**
     * Reads the current value of the state object held in secondary.
     */
    fun getCurrentState(): StateValue = (secondary as MutableState<*>).getValue() as StateValue

    /**
     * Kind 10 prints its map, and kind 15 prints a FragmentManager label with the identity hash in
     * hex. Other kinds fall back to the default text.
     */
    override fun toString(): String {
        when (kind) {
            10 -> return (primary as Map<*, *>).toString()
            15 -> return StringBuilder(128).append("FragmentManager{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" in ").append("null")
                .append("}}").toString()
            else -> return super.toString()
        }
    }

    /**
     * getIdentifier returns 0 when no string of that name exists in the stored package. That case
     * returns null before getString is reached.
     */
    fun getStringResourceByName(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    fun isUseCaseActive(name: String?): Boolean {
        val map = secondary as LinkedHashMap<Any?, Any?>
        if (!map.containsKey(name)) {
            return false
        }
        return (map[name] as AttachInfo).attached
    }

    /**
     * Status 0 delivers the payload through DispatchRunnable, and any other status goes to
     * FailureRunnable with the status code. Both run on the stored executor instead of the
     * caller's thread.
     */
    fun dispatchEvent(event: Event) {
        val status = event.status
        val executor = secondary as EventExecutor
        val callback = primary as MultiCallback
        if (status == 0) {
            executor.execute(DispatchRunnable(9, callback, event.payload))
            return
        }
        executor.execute(FailureRunnable(callback, status))
    }

    /**
     * Checks the executor and callback for null before wrapping them, so a missing argument fails
     * before the camera is opened. The open uses the handler from the callback holder.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera(cameraId: String, executor: SerialExecutor?, stateCallback: CameraDevice.StateCallback?) {
        Objects.requireNonNull(executor)
        Objects.requireNonNull(stateCallback)
        val wrapper = StateCallbackWrapper(executor, stateCallback)
        val holder = secondary as CameraCallbackHolder
        try {
            (primary as CameraManager).openCamera(cameraId, wrapper, holder.handler as Handler?)
            return
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * Builds decode Options from a request and an already resolved size, always with a null
     * colorSpace.
     */
    fun buildDecodeConfig(request: ImageRequest, size: Size): Options {
        val hardware = Bitmap.Config.HARDWARE
        var config = request.bitmapConfig
        // HARDWARE falls back to ARGB_8888 when the request forbids hardware or the service
        // refuses it for this size.
        if (config == hardware &&
            (config == hardware && !request.allowHardware || !(secondary as HardwareBitmapService).isAllowedFor(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width: Extent = size.width
        val original = OriginalDimension.INSTANCE
        // The request's scale is kept only when both dimensions are real sizes; if either is
        // OriginalDimension the result is FIT. Example: width 100 with an original height gives
        // FIT.
        val scale = if (!width.equals(original) && !size.height.equals(original)) request.scale else Scale.FIT
        val allowRgb565: Boolean
        // RGB_565 stays allowed only when the request allows it and the config is not ALPHA_8.
        if (request.allowRgb565) {
            allowRgb565 = config != Bitmap.Config.ALPHA_8
        } else {
            allowRgb565 = false
        }
        val allowInexactSize = Requests.allowsInexactSize(request)
        return Options(
            request.context, config, null, size, scale, allowInexactSize, allowRgb565,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags,
            request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    companion object {

        /**
         * Interfaces are checked first because their class modifiers also include abstract, so the
         * reverse order would give interfaces the abstract-class message.
         */
        @JvmStatic
        fun describeUninstantiable(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.name
            }
            return null
        }

        /**
         * Wraps the error and its request into an ErrorResult whose first argument is null.
         */
        @JvmStatic
        fun newDecodeFailure(request: ImageRequest, error: Throwable): ErrorResult {
            if (error is NullRequestDataException) {
                val defaults: RequestDefaults = Requests.DEFAULTS
            } else {
                val defaults: RequestDefaults = Requests.DEFAULTS
            }
            return ErrorResult(null, request, error)
        }

        /**
         * Checks the platform log level for the FragmentManager tag, for example Log.DEBUG.
         */
        @JvmStatic
        fun isLoggable(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
