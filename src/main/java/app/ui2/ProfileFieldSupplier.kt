/*
 * Supplies the initial Compose state for one profile form field, chosen by index, taken from a
 * profile that may be null.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ProfileFieldSupplier(
    private val profile: ChannelInfo?,
    private val fieldIndex: Int
) : () -> MutableState<*> {

    override fun invoke(): MutableState<*> =
        when (fieldIndex) {
            // Index 0 is the only Boolean state: it is true just when the profile type is
            // "authentication" and false for a null profile.
            0 -> mutableStateOf(profile?.type == "authentication")
            // The code is prefilled for index 1 only when the profile type is "public"; index 8
            // gives it regardless of type.
            1 -> mutableStateOf(profile?.takeIf { it.type == "public" }?.code)
            2 -> mutableStateOf(profile?.title)
            3 -> mutableStateOf(profile?.name)
            4 -> mutableStateOf(profile?.note)
            5 -> mutableStateOf(profile?.email)
            6 -> mutableStateOf(profile?.phone)
            7 -> mutableStateOf(profile?.street)
            8 -> mutableStateOf(profile?.code)
            9 -> mutableStateOf(profile?.city)
            10 -> mutableStateOf(profile?.description)
            11 -> mutableStateOf(profile?.postalCode)
            12 -> mutableStateOf(profile?.company)
            else -> mutableStateOf(profile?.country)
        }
}
