// Stands for com.google.firebase.encoders.ObjectEncoder (R8-minified name; a = encode(value, context)).
package G4;

public interface d_2 {
    void a(Object value, Object context);
}
