// Stand-in: D2.b_2 is androidx.security.crypto.EncryptedSharedPreferences (a final class) under a
// minified name: a is create(context, fileName, masterKey) with the AES256_SIV key and AES256_GCM value
// schemes.
package D2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

interface b_2 : SharedPreferences {
    companion object {
        @JvmStatic
        fun a(context: Context, fileName: String, masterKey: MasterKey): b_2 {
            val preferences = EncryptedSharedPreferences.create(
                context,
                fileName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            return object : b_2, SharedPreferences by preferences {}
        }
    }
}
