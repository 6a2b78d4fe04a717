// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (d = rememberComposableLambda).
package D0

import androidx.compose.runtime.Composer

object o_2 {
    /** rememberComposableLambda(key, tracked = true, block): the lambda is kept in the composition. */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): i {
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
