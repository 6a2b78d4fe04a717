// Stands for androidx.compose.runtime.ParcelableSnapshotMutableState: the state mutableStateOf makes,
// under the code's MutableState names (v0.V_2 and the invented ones), savable like the real one.
package v0;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d0_2 extends SnapshotMutableStateImpl<Object> implements Parcelable, V_2, v0.MutableState,
        v0.StateHolder, runtime.MutableState, runtime.ObservableState, runtime.StateHolder, runtime.State,
        state.MutableState, app.runtime.MutableState, app.runtime.IntState, app.state.MutableState,
        app.state.ReadableState {

    public d0_2(Object value) {
        super(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.ClassLoaderCreator<d0_2> CREATOR = new Parcelable.ClassLoaderCreator<d0_2>() {
        @Override
        public d0_2 createFromParcel(Parcel parcel, ClassLoader loader) {
            return new d0_2(parcel.readValue(loader == null ? d0_2.class.getClassLoader() : loader));
        }

        @Override
        public d0_2 createFromParcel(Parcel parcel) {
            return createFromParcel(parcel, null);
        }

        @Override
        public d0_2[] newArray(int size) {
            return new d0_2[size];
        }
    };
}
