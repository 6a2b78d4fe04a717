/*
 * An encoder whose encode always throws the result of HashCombiner.unsupported(value), so it never
 * returns normally. Class initialization first creates INSTANCE, then the static block registers a
 * nested chain once.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain3A implements ObjectEncoder<Object> {

    public static final ThrowerChain3A INSTANCE = new ThrowerChain3A();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        Class<Z3.d_2> tag2 = Z3.d_2.class;
        // Inside out: new Z3.a_2(1), then three withAnnotation calls, each given Z3.d_2.class,
        // alternating with withTag calls numbered 2 and 3.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(Z3.d_2.class,
                        hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag2,
                                        hashing.HashCombiner.withTag(
                                                hashing.HashCombiner.withAnnotation(tag1,
                                                        new Z3.a_2(1)
                                                ),
                                        2)
                                ),
                        3)
                ));
    }
}
