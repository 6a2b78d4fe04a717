// Stands for the generated implementation of com.google.firebase.encoders.proto.Protobuf (AtProtobuf.build(); R8-minified name).
package Z3;

import java.lang.annotation.Annotation;

public final class a_2 implements d_2 {
    private final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return d_2.class;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only tag, unlike the library's Protobuf, whose intEncoding also counts in
        // equals and hashCode.
        return other instanceof d_2 && ((d_2) other).tag() == tag;
    }

    @Override
    public int hashCode() {
        return (14552422 ^ tag);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + ")";
    }
}
