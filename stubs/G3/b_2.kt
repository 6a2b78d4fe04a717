// Stand-in: G3.b_2 is com.google.android.gms.common.api.Api.ApiOptions (a is NO_OPTIONS).
package G3

import com.google.android.gms.common.api.Api

object b_2 {
    @JvmField val a: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}
