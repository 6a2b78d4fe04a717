/*
 * An encoder that throws HashCombiner.unsupported(value) on every encode call. Its static block,
 * run once after INSTANCE is created, registers the same chain as ThrowerChain3A.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain3B implements ObjectEncoder<Object> {

    public static final ThrowerChain3B INSTANCE = new ThrowerChain3B();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        Class<Z3.d_2> tag2 = Z3.d_2.class;
        // Three withAnnotation levels, all on Z3.d_2.class, wrap new Z3.a_2(1) and alternate with
        // withTag 2 and 3.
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
