/*
 * Runs one of thirty unrelated small jobs, picked by the task number given at construction,
 * against a stored target and argument. Each branch casts the target and argument to the types
 * that job expects. A mismatch therefore surfaces as a ClassCastException only when run()
 * executes, not when the object is built. The three constructor values are the only state, so one
 * instance does the same job each time it is run. Several branches lock on monitors owned by the
 * target or its fields, so run() can contend with other code using those locks.
 */
package app.util

import A.L0_2
import A.T_2
import A.g0_2
import A.h0_2
import A.l_2
import Y3.O4_2
import Y3.Q4_2
import Y3.m6_2
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.StrictMode
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import com.google.firebase.messaging.FirebaseMessaging
import cz.valrator.kontrola.MainActivity
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several small tasks, chosen by [taskType],
 * on the given [target] and [argument].
 */
class DialogSlot(
    val taskType: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        val arg = argument
        val obj = target
        // Any task number not matched by 0 to 28, including negatives, takes the else branch,
        // which treats the target as r.w.
        when (taskType) {
            0 -> {
                val surface = obj as T_2
                val stackTrace = arg as String
                try {
                    // If e_2.get() throws, control goes to the catch below, which logs the
                    // stack-trace string passed as the argument and rethrows.
                    surface.e_2.get()
                    // e is reached only after get() returns, with the shared counter n lowered by
                    // one and the current value of m.
                    surface.e(T_2.n.decrementAndGet(), T_2.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    Y3.z0_2.b(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
                    )
                    // c and b are read under the lock on a, so the closed flag and use count in
                    // the message are taken together.
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.c, surface.b
                        )
                        // Throwing from run() passes the failure to whatever thread executes this
                        // task, with the original exception kept as the cause.
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            1 -> ((obj as V2.e).M as androidx.lifecycle.F_2).g(arg as g0_2)
            2 -> {
                val observer = obj as g0_2
                // The result is forwarded to M only while L is true, so a result arriving after L
                // is cleared is dropped.
                if (observer.L.get()) {
                    val result = arg as h0_2
                    observer.M.f(result.a)
                }
            }
            3 -> {
                val provider = obj as B4.v_2
                val newProvider = arg as N4.a_2
                // b still holding the shared sentinel B4.v_2.d marks a provider that has not yet
                // received a value; any other value means a repeat call, rejected before anything
                // changes.
                if (provider.b !== B4.v_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The waiting handler in a is taken and cleared and b is set together under the
                // provider's monitor; the handler then receives the new provider outside it.
                val handler = synchronized(provider) {
                    val waiting = provider.a
                    provider.a = null
                    provider.b = newProvider
                    waiting
                }
                handler.handle(newProvider)
            }
            4 -> {
                val providers = obj as B4.u_2
                val provider = arg as N4.a_2
                synchronized(providers) {
                    // While b is null the provider itself is queued in a; once b exists, the
                    // provider is resolved at once with get() and its value goes into b. The check
                    // and the add happen under the same monitor.
                    if (providers.b == null) {
                        providers.a.add(provider)
                    } else {
                        providers.b.add(provider.get())
                    }
                }
            }
            5 -> {
                val factory = obj as C4.a_2
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped Runnable runs, so they stay in force for it and for later
                // work on this thread.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (arg as Runnable).run()
            }
            6 -> {
                val callable = obj as Callable<*>
                val taskSource: I1.h_2 = (arg as V4.c_2).M as C4.i
                // The callable's value goes to j and any Exception to k; a Throwable that is not
                // an Exception escapes both.
                try {
                    taskSource.j(callable.call())
                } catch (e: Exception) {
                    taskSource.k(e)
                }
            }
            7 -> {
                val processor = obj as I.e
                val executor = processor.c
                val output = arg as I.n_2
                // The output supplies a Surface through the processor's executor and an E.d_2
                // callback tagged 1; the surface is handed to the renderer a and stored in h under
                // that output.
                val surface = output.j(executor, E.d_2(1, processor, output))
                processor.a.p(surface)
                processor.h.put(output, surface)
            }
            8 -> {
                val processor = obj as I.e
                processor.i_2++
                val renderer = processor.a
                K.i.d(renderer.N as AtomicBoolean, true)
                K.i.c(renderer.P as Thread)
                val textureName = renderer.L
                // The texture uses the renderer's texture name L and the request's size, so a
                // 1920x1080 request gets a 1920x1080 default buffer.
                val texture = SurfaceTexture(textureName)
                val request = arg as y.g0_2
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val listener = I.b_2(1, processor, request)
                val executor = processor.c
                // Both request callbacks run on the processor's executor. Frame-available events
                // are registered last, through handler d, after the surface has been handed to the
                // request.
                request.b(executor, listener)
                request.a(surface, executor, I.d_2(processor, request, texture, surface))
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            9 -> {
                // The V1.a_2 is read from the reference when this task runs, not when it was
                // built, and receives the output wrapped in y.h_2.
                val output = obj as I.n_2
                (arg as AtomicReference<V1.a_2>).get().a(y.h_2(output))
            }
            10 -> {
                val processor = obj as J.e
                processor.e++
                val request = arg as y.g0_2
                val renderer = processor.a
                K.i.d(renderer.N as AtomicBoolean, true)
                K.i.c(renderer.P as Thread)
                // request.e picks the texture name: true uses Y and keeps the texture in i_2;
                // false uses Z, keeps it in j, and is the only path that registers frame-available
                // callbacks.
                val isSecondary = request.e
                val textureName = if (isSecondary) renderer.Y else renderer.Z
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val releaseListener = J.d_2(processor, texture, surface)
                request.a(surface, processor.c, releaseListener)
                if (isSecondary) {
                    processor.i_2 = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }
            11 -> {
                val processor = obj as J.e
                val executor = processor.c
                val output = arg as I.n_2
                // Same steps as task 7, but for J.e and with the E.d_2 callback tagged 2.
                val surface = output.j(executor, E.d_2(2, processor, output))
                processor.a.p(surface)
                processor.h.put(output, surface)
            }
            12 -> Q4_2.a(obj as J0.c_2, arg as LongSparseArray<*>)
            13 -> (obj as l.u_2).k(arg as Typeface)
            14 -> {
                val processor = obj as N2.e
                val workId = arg as V2.j_2
                synchronized(processor.k) {
                    // Every listener in j is called with the work id and false while k is locked,
                    // so a slow listener holds up other code that locks k.
                    for (listener in processor.j as ArrayList<N2.c_2>) {
                        listener.a(workId, false)
                    }
                }
            }
            15 -> ((obj as i5.c_2).M as O.j_2).W.c(arg as y.g0_2)
            16 -> {
                val implementation = obj as O.s_2
                val pendingRequest = implementation.h
                // h and g are cleared only when the request is the very instance in h, by
                // reference. Whatever is in l gets c() and is cleared regardless of which request
                // arrived.
                if (pendingRequest != null && pendingRequest === arg as y.g0_2) {
                    implementation.h = null
                    implementation.g = null
                }
                val pending = implementation.l
                if (pending != null) {
                    pending.c()
                    implementation.l = null
                }
            }
            17 -> (obj as O2.d_2).b.B(arg as N2.k_2, 3)
            18 -> {
                // Each element receives e_2 from the argument, read afresh on every pass; an empty
                // list does nothing.
                val iterator = (obj as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as S2.a_2).a((arg as T2.f_2).e_2)
                }
            }
            19 -> {
                val taskSource = arg as g4.h_2
                val messaging = obj as FirebaseMessaging
                // Same completion pattern as task 6: the value of a() goes to b, and any Exception
                // goes to a on the same task source.
                try {
                    taskSource.b(messaging.a())
                } catch (e: Exception) {
                    taskSource.a(e)
                }
            }
            20 -> {
                val taskSource = arg as g4.h_2
                val source = obj as T4.p_2
                try {
                    taskSource.b(source.d())
                } catch (e: Exception) {
                    taskSource.a(e)
                }
            }
            21 -> {
                val id = (arg as UUID).toString()
                m6_2.a(obj as N2.r_2, id)
            }
            22 -> {
                val runnable = obj as Runnable
                val completion = arg as W2.g_2
                // finally runs completion.a() even when the runnable throws; the exception still
                // propagates after it.
                try {
                    runnable.run()
                } finally {
                    completion.a()
                }
            }
            23 -> {
                val activity: c.m_2 = obj as MainActivity
                val dispatcher = arg as c.u_2
                val observer = c.g_2(0, dispatcher, activity)
                activity.L.a(observer)
            }
            24 -> {
                val control = obj as r.j_2
                val sequence = control.o()
                D.i.e(true, O4_2.a(r.f_2(control, sequence)), arg as I1.i, Y3.j0_2.a())
            }
            25 -> {
                val x = (obj as r.j_2).x
                // The listener is removed from both the set b and the map c so the two stay in
                // step; an absent listener leaves both unchanged.
                val listeners = x.b as HashSet<Any?>
                val listener = arg as l_2
                listeners.remove(listener)
                (x.c as ArrayMap<Any?, Any?>).remove(listener)
            }
            26 -> {
                val captureResult = obj as r.h_2
                val totalCaptureResult: TotalCaptureResult = arg as TotalCaptureResult
                // Matches are collected first and removed afterwards, since removing from the
                // HashSet during the loop would throw ConcurrentModificationException. Tasks whose
                // c returns false stay for later results.
                val matched = HashSet<r.i>()
                val tasks = captureResult.b as HashSet<r.i>
                for (task in tasks) {
                    if (task.c(totalCaptureResult)) {
                        matched.add(task)
                    }
                }
                if (!matched.isEmpty()) {
                    tasks.removeAll(matched)
                }
            }
            27 -> {
                // The Surface is released before the SurfaceTexture.
                obj as Surface
                obj.release()
                arg as SurfaceTexture
                arg.release()
            }
            28 -> {
                val session = obj as r.w
                val tag = session.h0
                val completer = arg as I1.i
                // Without a tag in h0 the completer gets false at once; otherwise it gets the
                // result of L.w for the tag as converted by r.w.w.
                if (tag == null) {
                    completer.b(false)
                } else {
                    completer.b(
                        session.L.w(
                            r.w.w(tag)
                        )
                    )
                }
            }
            else -> {
                val session = obj as r.w
                val str = arg as String
                session.t("Use case $str INACTIVE", null)
                // The named entry gets f set to false but is removed only while e is also false,
                // so an entry still flagged e stays. K() runs whether or not the name was found.
                val map = session.L.N as LinkedHashMap<Any?, Any?>
                if (map.containsKey(str)) {
                    val entry = map.get(str)
                    val useCaseEntry = entry as L0_2
                    useCaseEntry.f = false
                    if (!useCaseEntry.e) {
                        map.remove(str)
                    }
                }
                session.K()
            }
        }
    }
}
