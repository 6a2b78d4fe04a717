/*
 * Bundles three screen callbacks behind one function type chosen by kind. Kinds 0 and 1 set a
 * loading flag, clear a string state, and then launch a loading job in the owner's CoroutineScope
 * that is given those same states. The secondary constructor builds kind 2. That kind opens the
 * camera when the permission is already granted and otherwise asks for it.
 */
package app.ui2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenCallbackReference(
    private val kind: Int,
    private val owner: Any,
    private val loadingState: MutableState<Any?>,
    private val dataState: MutableState<Any?>,
    private val target: Any,
    private val source: Any,
) : () -> Unit {
    /** The camera kind as the gallery upload dialog builds it: the permission launcher, the capture launcher, the photo's uri and file states. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, permission: Any, capture: Any, uriState: MutableState<Any?>, fileState: MutableState<*>) :
        this(2, context, uriState, fileState as MutableState<Any?>, capture, permission)

    // 0: refreshes the OPL requests, 1: loads the public content, else: requests the camera.
    override fun invoke() {
        when (kind) {
            // The flag and the cleared string are set before the job is launched, so they change
            // in this call, before the loading job runs.
            0 -> {
                val app = target as M131Application
                loadingState.value = true
                dataState.value = null
                (owner as CoroutineScope).launch {
                    // The source state receives the loaded list of requests.
                    loadOplRequestsJob(app, source as MutableState<List<Any?>?>, dataState as MutableState<String?>, loadingState as MutableState<Boolean>)
                }
            }

            1 -> {
                val app = target as M131Application
                loadingState.value = true
                dataState.value = null
                (owner as CoroutineScope).launch {
                    // The source state receives the loaded public content.
                    LoadPublicContentSuspend(app, source as MutableState<cz.valrator.kontrola.data.PublicContentDto?>, dataState as MutableState<String?>, loadingState as MutableState<Boolean>)
                }
            }

            else -> {
                // Any kind other than 0 and 1 reaches this branch. In the camera kind,
                // loadingState and dataState hold the photo's uri and file states, and target and
                // source hold the capture and permission launchers, as the secondary constructor
                // maps them.
                val context = owner as Context
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera(
                        context,
                        target as ManagedActivityResultLauncher<Uri, Boolean>,
                        loadingState,
                        dataState
                    )
                } else {
                    (source as ManagedActivityResultLauncher<String, Boolean>).launch(Manifest.permission.CAMERA)
                }
            }
        }
    }
}
