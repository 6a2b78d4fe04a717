/*
 * Refreshes interests from the repository. On Android 13 or later it first requests notification
 * permission if that permission is not granted. A failed refresh only sets an offline message and
 * is not rethrown.
 */
package app.ui2

import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import cz.valrator.kontrola.M131Application
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

class RefreshInterestsCoroutine(
  private val context: Context,
  private val permissionRequester: ActivityResultLauncher<Any?>,
  private val application: M131Application,
  private val errorMessage: MutableState<String?>,
) {
  suspend fun run() {
    // launch only starts the permission prompt; the refresh below runs without waiting for the
    // user's answer.
    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
    try {
      application.repository.refreshInterests()
    } catch (_: Exception) {
      errorMessage.value = "Offline – zobrazuji naposledy stažené poptávky."
    }
  }

}
