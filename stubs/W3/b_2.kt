// Stand-in: W3.b_2 is the FusedLocationProviderClient of com.google.android.gms:play-services-location (the GoogleApi
// built from the context, LocationServices.API as j, NO_OPTIONS and DEFAULT_SETTINGS); d is removeLocationUpdates.
package W3

import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

class b_2(
    context: Context,
    api: Api<Api.ApiOptions.NoOptions>,
    options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings,
) : FusedLocationProviderClient by LocationServices.getFusedLocationProviderClient(context) {

    fun d(callback: LocationCallback): Task<Void> = removeLocationUpdates(callback)

    companion object {
        @JvmField val j: Api<Api.ApiOptions.NoOptions> = LocationServices.API
    }
}
