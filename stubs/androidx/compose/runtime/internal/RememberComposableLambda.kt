// Stands for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda in its compiled
// shape (key, tracked, block, composer), as the decompiled code calls it outside a composable: the
// non-composable composableLambda(composer, key, tracked, block) that the composable form wraps.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
