/*
 * Provides a one-argument setter that writes its argument into a single Compose state, choosing by
 * index how the value is cast and whether it is shortened. Indexes 0, 1 and 27 keep at most 10,000
 * characters, 28 keeps at most 20,000, and any index outside 0 to 28 keeps at most 500. take
 * returns shorter strings unchanged. The other indexes store a String, Boolean, ride entity, scan
 * mode, nullable Uri or nullable Long as given, while 23 stores only an organization's id.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode

@Suppress("UNCHECKED_CAST")
class TruncatingStateSetter(
    val index: Int,
    val state: MutableState<*>,
) : (Any?) -> Unit {
    /**
     * The value cast is checked and throws on a wrong type, while the state cast is unchecked, so
     * the index must match both.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // Example: a 12,000-character string here is stored as its first 10,000 characters.
            0 -> (state as MutableState<String>).value = (value as String).take(10_000)
            1 -> (state as MutableState<String>).value = (value as String).take(10_000)
            2 -> (state as MutableState<Boolean>).value = value as Boolean
            3 -> (state as MutableState<String>).value = value as String
            4 -> (state as MutableState<RideEntity>).value = value as RideEntity
            5 -> (state as MutableState<ScanMode>).value = value as ScanMode
            6 -> (state as MutableState<Boolean>).value = value as Boolean
            7 -> (state as MutableState<String>).value = value as String
            8 -> (state as MutableState<String>).value = value as String
            9 -> (state as MutableState<String>).value = value as String
            10 -> (state as MutableState<String>).value = value as String
            11 -> (state as MutableState<String>).value = value as String
            12 -> (state as MutableState<String>).value = value as String
            13 -> (state as MutableState<String>).value = value as String
            14 -> (state as MutableState<String>).value = value as String
            15 -> (state as MutableState<String>).value = value as String
            16 -> (state as MutableState<Boolean>).value = value as Boolean
            17 -> (state as MutableState<String>).value = value as String
            18 -> (state as MutableState<String>).value = value as String
            19 -> (state as MutableState<String>).value = value as String
            20 -> (state as MutableState<String>).value = value as String
            21 -> (state as MutableState<Uri?>).value = value as Uri?
            22 -> (state as MutableState<String>).value = value as String
            // The state holds the id string, not the organization itself.
            23 -> (state as MutableState<String>).value = (value as OrganizationEntity).id
            24 -> (state as MutableState<String>).value = value as String
            25 -> (state as MutableState<String>).value = value as String
            26 -> (state as MutableState<Long?>).value = value as Long?
            27 -> (state as MutableState<String>).value = (value as String).take(10_000)
            28 -> (state as MutableState<String>).value = (value as String).take(20_000)
            else -> (state as MutableState<String>).value = (value as String).take(500)
        }
    }
}
