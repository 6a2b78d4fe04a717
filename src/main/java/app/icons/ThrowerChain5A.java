/*
 * An encoder whose encode always throws the result of HashCombiner.unsupported(value), so it never
 * returns normally. When the class initializes, INSTANCE is created first, and then the static
 * block registers a five-level nested chain exactly once.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain5A implements ObjectEncoder<Object> {

    public static final ThrowerChain5A INSTANCE = new ThrowerChain5A();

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
        // Built inside out from new Z3.a_2(1): tag1 then withTag 2, tag2 then 3, tag3 then 4, tag4
        // then 5, and finally Z3.d_2.class. Only the tag numbers tell the levels apart.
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
