// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (d = rememberComposableLambda).
package D0

import androidx.compose.runtime.Composer

object o_2 {
    /**
     * rememberComposableLambda(key, tracked = true, block): the lambda is kept in the composition. A block that is itself
     * a composable lambda (a Kotlin lambda written outside a composable) runs as it is, each time the one handed in: kept
     * and updated, it would run inside a second group from its first update on, and everything under it would be built anew.
     */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): i {
        if (i.isComposableLambda(block)) return i(block, true, key)
        val remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            val lambda = i(block, true, key)
            composer.updateRememberedValue(lambda)
            return lambda
        }
        val lambda = remembered as i
        lambda.update(block)
        return lambda
    }
}
