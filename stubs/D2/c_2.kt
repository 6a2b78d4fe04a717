// Stand-in: D2.c_2 is androidx.security.crypto.MasterKey.Builder (a final class) under a minified name:
// h sets the AES256_GCM key scheme, c builds the key.
package D2

import android.content.Context
import androidx.security.crypto.MasterKey

class c_2(context: Context) {
    private val builder = MasterKey.Builder(context)

    fun h(): c_2 {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return this
    }

    fun c(): MasterKey = builder.build()
}
