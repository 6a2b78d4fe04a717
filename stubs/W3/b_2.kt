// Stand-in: W3.b_2 is the FusedLocationProviderClient of com.google.android.gms:play-services-location (the GoogleApi
// built from the context, LocationServices.API as j, NO_OPTIONS and DEFAULT_SETTINGS); d is removeLocationUpdates.
// Google Play services' fused provider is a device service that does not run here: the position comes from the
// platform LocationManager's GPS provider (fed by Robolectric's ShadowLocationManager in the tests). Only the
// members the code calls work; the others throw.
package W3

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

class b_2(
    context: Context,
    api: Api<Api.ApiOptions.NoOptions>,
    options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings,
) : FusedLocationProviderClient by unsupported() {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners.put(callback, listener)?.let(manager::removeUpdates)
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let(manager::removeUpdates)
        return Tasks.forResult(null)
    }

    fun d(callback: LocationCallback): Task<Void> = removeLocationUpdates(callback)

    companion object {
        @JvmField val j: Api<Api.ApiOptions.NoOptions> = LocationServices.API

        private fun unsupported(): FusedLocationProviderClient =
            Proxy.newProxyInstance(b_2::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                throw UnsupportedOperationException("FusedLocationProviderClient.${method.name}")
            } as FusedLocationProviderClient
    }
}
