/*
 * An encoder whose encode always throws the result of HashCombiner.unsupported(value), so it never
 * returns normally. When the class initializes, INSTANCE is created first, and then the static
 * block registers a five-level nested chain exactly once. The chain matches ThrowerChain5A call
 * for call.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain5B implements ObjectEncoder<Object> {

    public static final ThrowerChain5B INSTANCE = new ThrowerChain5B();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        // All four locals hold the same Z3.d_2.class; together with the outer literal they feed
        // five withAnnotation calls.
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        Class<Z3.d_2> tag2 = Z3.d_2.class;
        Class<Z3.d_2> tag3 = Z3.d_2.class;
        Class<Z3.d_2> tag4 = Z3.d_2.class;
        // Built inside out from new Z3.a_2(1): withAnnotation with tag1, withTag 2, tag2 with 3,
        // tag3 with 4, tag4 with 5, then the outermost withAnnotation on Z3.d_2.class. That makes
        // four withTag calls numbered 2 through 5, and the whole result goes to register.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(Z3.d_2.class,
                        hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag4,
                                        hashing.HashCombiner.withTag(
                                                hashing.HashCombiner.withAnnotation(tag3,
                                                        hashing.HashCombiner.withTag(
                                                                hashing.HashCombiner.withAnnotation(tag2,
                                                                        hashing.HashCombiner.withTag(
                                                                                hashing.HashCombiner.withAnnotation(tag1,
                                                                                        new Z3.a_2(1)
                                                                                ),
                                                                        2)
                                                                ),
                                                        3)
                                                ),
                                        4)
                                ),
                        5)
                ));
    }
}
