// Stands for androidx.activity.compose.ActivityResultRegistryKt (a = rememberLauncherForActivityResult) with an explicit composer.
package Y3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer

/**
 * The changed argument is never used here, so the caller's mask never reaches
 * rememberLauncherForActivityResult.
 */
object t7 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(contract: Any, onResult: Any, composer: Composer, changed: Int): ActivityResultLauncher<Any?> {
        var launcher: ActivityResultLauncher<Any?>? = null
        s0.callComposable(composer) {
            launcher = rememberLauncherForActivityResult(
                contract as ActivityResultContract<Any?, Any?>, onResult as (Any?) -> Unit,
            ) as ActivityResultLauncher<Any?>
        }
        return launcher!!
    }
}
