// Stand-in: location.LocationRequestBuilder is com.google.android.gms.location.LocationRequest.Builder, its setters
// written as the properties the code assigns.
package location

import com.google.android.gms.location.LocationRequest

class LocationRequestBuilder(priority: Int, intervalMillis: Long) {
    private val builder = LocationRequest.Builder(priority, intervalMillis)

    var minUpdateIntervalMillis: Long = intervalMillis
        set(value) {
            field = value
            builder.setMinUpdateIntervalMillis(value)
        }

    var waitForAccurateLocation: Boolean = false
        set(value) {
            field = value
            builder.setWaitForAccurateLocation(value)
        }

    fun setGranularity(granularity: Int) {
        builder.setGranularity(granularity)
    }

    fun build(): LocationRequest = builder.build()
}
