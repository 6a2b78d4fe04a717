package app.ui2

import androidx.compose.runtime.Composable

/**
 * Label slots of ComposableSingletonsExtra (lambda3..lambda6). Nothing shows those lambdas, so
 * their labels are empty.
 */
object InputLabelLambda {
    @JvmField
    val content3: @Composable () -> Unit = {}

    @JvmField
    val content4: @Composable () -> Unit = {}

    @JvmField
    val content5: @Composable () -> Unit = {}

    @JvmField
    val content6: @Composable () -> Unit = {}
}
