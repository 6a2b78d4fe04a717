/*
 * An encoder whose encode always throws the value from HashCombiner.unsupported. Its static block
 * runs once at class initialization, after INSTANCE is created, and registers a two-level nested
 * chain.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain2 implements ObjectEncoder<Object> {

    public static final ThrowerChain2 INSTANCE = new ThrowerChain2();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        // Inside out: new Z3.a_2(1), withAnnotation, withTag with 2, then withAnnotation again;
        // both annotation calls get Z3.d_2.class.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(Z3.d_2.class,
                        hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag1,
                                        new Z3.a_2(1)
                                ),
                        2)
                ));
    }
}
