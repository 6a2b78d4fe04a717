// Stand-in: g4.d_2 is Play services' com.google.android.gms.tasks.OnFailureListener under a minified name; its d() is onFailure().
package g4;

public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
    void d(Exception error);

    @Override
    default void onFailure(Exception error) {
        d(error);
    }
}
