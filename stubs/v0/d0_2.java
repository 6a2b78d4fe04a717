// Stands for androidx.compose.runtime.ParcelableSnapshotMutableState: the state mutableStateOf makes,
// under the code's MutableState names (v0.V_2 and the invented ones), savable like the real one.
package v0;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Always builds with structural equality and parcels only the value, unlike the library's class,
 * which takes any policy and also writes and restores its policy index.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d0_2<T> extends SnapshotMutableStateImpl<T> implements Parcelable, V_2<T>, v0.MutableState<T>,
        v0.StateHolder<T>, runtime.MutableState<T>, runtime.ObservableState<T>, runtime.StateHolder<T>,
        runtime.State<T>, state.MutableState<T>, app.runtime.MutableState<T>, app.runtime.IntState<T>,
        app.state.MutableState<T>, app.state.ReadableState<T>, Compose.MutableState<T> {

    public d0_2(T value) {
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

    public static final Parcelable.ClassLoaderCreator<d0_2<Object>> CREATOR = new Parcelable.ClassLoaderCreator<d0_2<Object>>() {
        @Override
        public d0_2<Object> createFromParcel(Parcel parcel, ClassLoader loader) {
            return new d0_2<>(parcel.readValue(loader == null ? d0_2.class.getClassLoader() : loader));
        }

        @Override
        public d0_2<Object> createFromParcel(Parcel parcel) {
            return createFromParcel(parcel, null);
        }

        @Override
        public d0_2<Object>[] newArray(int size) {
            return new d0_2[size];
        }
    };
}
