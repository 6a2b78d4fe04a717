package app.ui3

import M0.s_2
import U.E_2
import V.n_2
import V.o_2
import V.u0_2
import kotlinx.coroutines.CoroutineScope
import W5.x_2
import Y3.O5_2
import Y3.c8
import Y3.q8
import Y3.z0_2
import Z3.D_2
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDto
import g0.H_2
import g0.I_2
import g0.J_2
import app.image.bridge.h_2
import app.image.bridge.j_2
import k0.U_2
import l.A_2
import l.C_2
import o0.m_2
import o0.t_2
import r.M_2
import r1.S_2
import s.i
import s.k_2
import s.l_2
import app.ui2.InternalMessageAnnouncement

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.util.Log

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.profileinstaller.ProfileInstallReceiver

import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each kind stores a different type in target. Every member casts target to the type its own kind
 * stored, so calling a member that belongs to another kind throws ClassCastException.
 */
class InternalMessageAnnouncementStore : h3.g_2, A_2, m_2, g4.g_2, o5.a_2, D.c_2, u2.b_2 {
    // The meaning of target depends on kind.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * first and second are ignored.
     */
    constructor(client: p5.c_2, first: Int, second: Int) {
        kind = 16
        target = client
    }

    constructor(source: h_2) {
        kind = 3
        Objects.requireNonNull(source)
        target = source
    }

    constructor(initial: Boolean) {
        kind = 5
        target = AtomicBoolean(initial)
    }

    /**
     * Kinds without their own branch get the n_2 state that smoothScrollBy reads and replaces.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> j_2(0)
            7 -> LinkedHashSet<Any?>()
            14 -> v0.b_2.w(false)
            26 -> u.a_2.a.i(SmallDisplaySizeQuirk::class.java)
            27 -> u.a_2.a.i(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            28 -> {
                val quirk = u.a_2.a.i(ExtraCroppingQuirk::class.java)
                quirk
            }
            else -> n_2(u0_2.a, 0.0f, o_2(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }
    }

    constructor(app: M131Application) {
        kind = 24
        val pref = app.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)
        target = pref
    }

    constructor(device: CameraDevice, handler: Handler) {
        kind = 21
        // From API 28 no handler is kept; older levels wrap the given handler.
        if (Build.VERSION.SDK_INT >= 28) {
            target = l_2(Objects.requireNonNull(device), null)
        } else {
            target = k_2(device, N2.b_2(handler))
        }
    }

    constructor(menu: C_2) {
        kind = 13
        target = l2.g_2(menu)
    }

    constructor(threadFactory: g6.a_2) {
        kind = 6
        // No core threads, no upper limit and a SynchronousQueue: each task goes straight to an
        // idle thread or a new one, and idle threads end after 60 seconds.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    override fun a(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors, so for them data must be a Throwable or null.
        // Unmapped codes log an empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun b(offset: Long, adjustment: t_2): Boolean {
        val manager = target as o0.t0_2
        // Nothing changes unless manager.i() holds, the text is non-empty and a layout is present.
        if (manager.i() && manager.k().a.M.length != 0) {
            val layout = manager.d
            if (layout != null && layout.d() != null) {
                updateSelection(manager.k(), offset, false, adjustment)
                return true
            }
        }
        return false
    }

    override fun c() {}

    override fun d(level: Int) {}

    override fun e(result: Any?) {}

    override fun f(offset: Long, adjustment: t_2): Boolean {
        val manager = target as o0.t0_2
        if (manager.i() && manager.k().a.M.length != 0) {
            val layout = manager.d
            if (layout != null && layout.d() != null) {
                val toolbar = manager.l
                if (toolbar != null) {
                    s_2.b(toolbar)
                }
                // o is set first because updateSelection below reads manager.o.
                manager.o = offset
                manager.t = -1
                manager.f(true)
                updateSelection(manager.k(), manager.o, true, adjustment)
                return true
            }
        }
        return false
    }

    override fun g(level: Int) {}

    override fun h(key: h3.a_2): h3.b_2? {
        return null
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun j(level: Int) {}

    override fun k(): Int = (target as q8).L

    override fun l(key: h3.a_2, bitmap: Bitmap, extras: Map<*, *>) {
        val size = D_2.a(bitmap)
        (target as A0.n_2).h(key, bitmap, extras, size)
    }

    override fun m(result: Any?): g4.n_2 {
        val list = result as List<*>
        return c8.e(list)
    }

    override fun n(): Rect? {
        val points = (target as q8).P
        if (points != null) {
            // Bounding box of the points. For (3,5) and (10,2) this gives Rect(3, 2, 10, 5). An
            // empty array keeps the start values and yields left and top Int.MAX_VALUE, right and
            // bottom Int.MIN_VALUE.
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (point in points) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    fun complete() {
        ((target as j_2).L as g4.n_2).k(null)
    }

    override fun p(): String = (target as q8).N

    fun selectNewPreviews(conversations: List<InternalConversationDto>): List<InternalMessageAnnouncement> {
        val prefs = target as SharedPreferences
        val initialized = prefs.getBoolean(KEY_INITIALIZED, false)
        val known = prefs.getStringSet(KEY_KNOWN_MESSAGE_IDS, emptySet()) ?: emptySet()
        // Only previews not sent by this user in conversations with unread messages count.
        // Repeated message ids are kept once.
        val currentPreviews = conversations.mapNotNull { dto ->
            val preview = dto.preview?.takeIf { !it.isMine && dto.unreadCount > 0 } ?: return@mapNotNull null
            InternalMessageAnnouncement(messageId = preview.id, conversationId = dto.id)
        }.distinctBy { it.messageId }
        // The first call only seeds the known set and returns nothing, so messages already unread
        // at that point are never announced.
        val newPreviews = if (initialized) currentPreviews.filterNot { it.messageId in known } else emptyList()
        // Cap the persisted set at MAX_TRACKED_IDS, current ids first.
        val merged = LinkedHashSet<String>()
        for (p in currentPreviews) {
            if (merged.size < MAX_TRACKED_IDS) {
                merged.add(p.messageId)
            }
        }
        for (id in known) {
            if (merged.size < MAX_TRACKED_IDS) {
                merged.add(id)
            }
        }
        // merged is a new set, so the set returned by getStringSet is never modified. apply()
        // writes in the background.
        prefs.edit()
            .putBoolean(KEY_INITIALIZED, true)
            .putStringSet(KEY_KNOWN_MESSAGE_IDS, merged)
            .apply()
        return newPreviews
    }

    override fun r(): Int = (target as q8).Q

    override fun s(error: Throwable) {
        // Failure is handled only in states 3, 5 or 6 and never for a CancellationException, and
        // always under the lock on a.
        synchronized((target as M_2).a) {
            (target as M_2).d.q()
            val state = r.u_2.l((target as M_2).i_2)
            if ((state == 3 || state == 5 || state == 6) && error !is CancellationException) {
                z0_2.g("CaptureSession", "Opening session with fail " + r.u_2.n((target as M_2).i_2), error)
                (target as M_2).d()
            }
        }
    }

    override fun t(): Array<Point?>? = (target as q8).P

    fun dispatchMenu(menu: k.h_2) {
        when (kind) {
            10 -> {
                val child = (target as ActionMenuView).h0
                if (child != null) {
                    child.dispatchMenu(menu)
                }
                return
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.L.g0
                if (presenter != null) {
                    val popup = presenter.c0
                    // A showing popup ends the dispatch here.
                    if (popup != null && popup.b()) {
                        return
                    }
                }
                val iterator = (toolbar.u0.target as CopyOnWriteArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    throw E_2.j(iterator)
                }
                return
            }
        }
    }

    fun updateSelection(value: w1.w, offset: Long, startHandle: Boolean, adjustment: t_2) {
        val handleState = if (S_2.b(o0.t0_2.a(target as o0.t0_2, value, offset, startHandle, false, adjustment, false))) {
            U_2.Cursor
        } else {
            U_2.Selection
        }
        (target as o0.t0_2).o(handleState)
    }

    fun smoothScrollBy(value: Float, density: androidx.compose.ui.unit.Density, scope: CoroutineScope) {
        // Values at or below the density-converted threshold are ignored.
        if (value <= density.x(J_2.a)) {
            return
        }
        val snapshot = F0.w.c()
        val observer = snapshot?.e()
        val previous = F0.w.d(snapshot)
        // The previous snapshot is restored in finally even if reading the state throws.
        try {
            val current = ((target as n_2).M.value as Number).toFloat()
            val state = target as n_2
            // When Q holds, the new state continues from the current value minus the delta;
            // otherwise a new state starts at -value.
            if (state.Q) {
                target = V.e.j(state, current - value)
                x_2.w(scope, null, null, H_2(this, null), 3)
            } else {
                target = n_2(u0_2.a, -value, null, 60)
                x_2.w(scope, null, null, I_2(this, null), 3)
            }
        } finally {
            F0.w.f(snapshot, previous, observer)
        }
    }

    companion object {
        const val KEY_PREFERENCES = "vz-internal-message-announcements"

        private const val KEY_INITIALIZED = "initialized"
        private const val KEY_KNOWN_MESSAGE_IDS = "known_message_ids"
        private const val MAX_TRACKED_IDS = 1000

        @JvmStatic
        fun dynamicRangesOf(characteristics: i): InternalMessageAnnouncementStore {
            val sdk = Build.VERSION.SDK_INT
            var result: InternalMessageAnnouncementStore? = null
            // The compat object is built only on API 33+ and only when the characteristics report
            // profiles; every other case returns t.d_2.a.
            if (sdk >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                if (profiles != null) {
                    O5_2.e(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = InternalMessageAnnouncementStore(23, t.c_2(profiles))
                }
            }
            if (result == null) {
                return t.d_2.a
            }
            return result
        }
    }
}
