/*
 * Implements Function1, and the integer fixed at construction picks what one invoke call does.
 * Cases 0 to 22 read the argument as a numeric index into items and pass the element at that index
 * to the mapper. Higher cases cast mapper and items to other types and do lock-guarded removals,
 * failure recording, typeface selection, cache writes, or text formatting of an edit command. All
 * casts are unchecked, so a mapper or items value that does not match the case fails with
 * ClassCastException only when invoke runs.
 */
package app.ui2

import android.graphics.Typeface
import kotlinx.coroutines.CancellationException

// Several single-argument lambdas merged into one class; caseIndex selects the body that runs.
internal class IndexedDispatchFunction(
    private val caseIndex: Int,
    private val mapper: Any,
    private val items: Any,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (caseIndex) {
        // The argument must be a Number and is truncated by toInt, so 2.9 selects element 2, and
        // an index outside the list throws IndexOutOfBoundsException. Cases 0, 2 and 21 require an
        // ArrayList, and the others accept any List. Cases 12, 14, 15 and 17 to 22 use
        // DtoIdMapper, and the rest use ItemMapper.
        0 -> (mapper as ItemMapper).invoke((items as ArrayList<*>)[(item as Number).toInt()])
        1 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        2 -> (mapper as ItemMapper).invoke((items as ArrayList<*>)[(item as Number).toInt()])
        3 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        4 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        5 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        6 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        7 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        8 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        9 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        10 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        11 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        12 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        13 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        14 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        15 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        16 -> (mapper as ItemMapper).invoke((items as List<*>)[(item as Number).toInt()])
        17 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        18 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        19 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        20 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        21 -> (mapper as DtoIdMapper).invoke((items as ArrayList<*>)[(item as Number).toInt()])
        22 -> (mapper as DtoIdMapper).invoke((items as List<*>)[(item as Number).toInt()])
        // The removal and the reset of Q to 0 happen inside one synchronized block on M, so no
        // thread holding that lock sees an empty O with Q still unreset.
        23 -> {
            val owner = mapper as v0.e
            val entry = items as v0.d_2
            synchronized(owner.M) {
                owner.O.remove(entry)
                if (owner.O.isEmpty()) {
                    owner.Q.set(0)
                }
            }
            Unit
        }
        // The invoke argument is ignored here, and the continuation is removed from c while b is
        // held.
        24 -> {
            val registry = mapper as T4.n_2
            val continuation = items as kotlinx.coroutines.CancellableContinuation<*>
            synchronized(registry.b) {
                (registry.c as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }
        // item is a new cause and items an earlier failure. A cancellation cause is dropped, and
        // any other cause is attached as suppressed. For example, an IOException failure with an
        // IllegalStateException cause is stored in d with the IllegalStateException suppressed.
        // With no earlier failure, d becomes null and the cause is discarded.
        25 -> {
            var cause = item as Throwable?
            val recomposer = mapper as v0.s0_2
            var failure = items as Throwable?
            synchronized(recomposer.b) {
                if (failure != null) {
                    if (cause != null) {
                        if (cause is CancellationException) {
                            cause = null
                        }
                        if (cause != null) {
                            failure.addSuppressed(cause)
                        }
                    }
                } else {
                    failure = null
                }
                recomposer.d = failure
                recomposer.t.j(null, v0.m0_2.ShutDown)
            }
            Unit
        }
        // The item goes to mapper.y first and then to items.a, but only when items is not null.
        26 -> {
            (mapper as v0.t_2).y(item)
            (items as S.N_2?)?.a(item)
            Unit
        }
        // A null family or a v1.b_2 uses typefaces.d, a v1.n_2 uses typefaces.f, and a v1.o_2
        // supplies its own Typeface. Every match is wrapped with true. Any other family type
        // yields null and ends in IllegalStateException.
        27 -> {
            val resolver = mapper as v1.f_2
            val request = items as v1.t_2
            val adapter = resolver.e
            val fontFamily = request.a
            val isDefault = if (fontFamily == null) true else fontFamily is v1.b_2
            val typefaces = adapter.L as v1.r_2
            val style = request.c
            val weight = request.b
            val result = when {
                isDefault -> v1.u_2(typefaces.d(weight, style), true)
                fontFamily is v1.n_2 -> v1.u_2(typefaces.f(fontFamily, weight, style), true)
                fontFamily is v1.o_2 -> v1.u_2(fontFamily.f.L as Typeface, true)
                else -> null
            }
            result ?: throw IllegalStateException("Could not load font")
        }
        // Under the cache lock, N.c stores the result for the request when the result's M flag is
        // true, and N.d is called with the request otherwise.
        28 -> {
            val result = item as v1.u_2
            val cache = mapper as V2.c_2
            val lock = cache.M as L4.e
            val request = items as v1.t_2
            synchronized(lock) {
                if (result.M) {
                    (cache.N as S.w).c(request, result)
                } else {
                    (cache.N as S.w).d(request)
                }
            }
            Unit
        }
        else -> {
            // Builds one listing line from a three-character marker and a description. For
            // example, a commit command with text "abc" and cursor 1 that is the same instance as
            // mapper gives " > CommitTextCommand(text.length=3, newCursorPosition=1)". Commit and
            // composing commands report only the text length, never the text itself.
            val command = item as w1.g_2
            val prefix = if ((mapper as w1.g_2) === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            val description = when (command) {
                is w1.a_2 -> "CommitTextCommand(text.length=${command.a.M.length}, newCursorPosition=${command.b})"
                is w1.u_2 -> "SetComposingTextCommand(text.length=${command.a.M.length}, newCursorPosition=${command.b})"
                is w1.t_2 -> command.toString()
                is w1.e -> command.toString()
                is w1.f_2 -> command.toString()
                is w1.v_2 -> command.toString()
                is w1.i -> "FinishComposingTextCommand()"
                is w1.d_2 -> "DeleteAllCommand()"
                else -> {
                    // simpleName is null for anonymous classes, hence the fallback label.
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
            }
            builder.append(description).toString()
        }
    }
}
