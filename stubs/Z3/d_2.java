// Stands for com.google.firebase.encoders.proto.Protobuf (the field-number annotation type; R8-minified name).
package Z3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
    int tag();
}
