package app.util

import android.content.Context
import androidx.annotation.RequiresApi

/** The device a context belongs to (API 34), used to carry it over to another context. */
@RequiresApi(34)
object DisplayContexts {
    fun idOf(context: Context): Int = context.deviceId

    fun withId(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}
