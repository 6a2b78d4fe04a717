// Stand-in: G3.i is com.google.android.gms.common.api.GoogleApi.Settings (b is DEFAULT_SETTINGS).
package G3

import com.google.android.gms.common.api.GoogleApi

object i {
    @JvmField val b: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
