// Stands for androidx.compose.runtime.ParcelableSnapshotMutableIntState (mutableIntStateOf); e/g = intValue.
package v0

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Parcelable as the library's class is, so rememberSaveable keeps it (DashboardContent 9's saved number). */
class a0_2 private constructor(private val state: MutableIntState) :
    IntState, runtime.IntState, MutableIntState by state, Parcelable {
    constructor(value: Int) : this(mutableIntStateOf(value))

    fun e(): Int = intValue

    fun g(value: Int) {
        intValue = value
    }

    override fun equals(other: Any?): Boolean = other is a0_2 && other.state == state

    override fun hashCode(): Int = state.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<a0_2> {
            override fun createFromParcel(parcel: Parcel): a0_2 = a0_2(parcel.readInt())
            override fun newArray(size: Int): Array<a0_2?> = arrayOfNulls(size)
        }

        /** An int state made elsewhere (a real mutableIntStateOf) under this type. */
        @JvmStatic
        fun of(state: MutableIntState): a0_2 = state as? a0_2 ?: a0_2(state)
    }
}
