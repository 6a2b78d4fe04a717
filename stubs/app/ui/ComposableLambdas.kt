// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (composableLambda: a remembered, tracked composable lambda keyed in the composer) under an invented name and member names.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Each member is D0.o_2.d, which also runs a class of the code that implements a composable function type (no erased bridge). */
object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)

    @JvmStatic
    fun composable(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)

    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda = D0.o_2.d(key, block, composer)
}
