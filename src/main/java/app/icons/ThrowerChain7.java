/*
 * An encoder whose encode always throws the result of HashCombiner.unsupported(value), so it never
 * returns normally. When the class initializes, INSTANCE is created first, and then the static
 * block registers a seven-level nested chain exactly once.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowerChain7 implements ObjectEncoder<Object> {

    public static final ThrowerChain7 INSTANCE = new ThrowerChain7();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        // Any value reaches the throw; context is never used.
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        // All six locals hold the same Z3.d_2.class; with the outer literal that makes seven
        // withAnnotation calls, all on one class.
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        Class<Z3.d_2> tag2 = Z3.d_2.class;
        Class<Z3.d_2> tag3 = Z3.d_2.class;
        Class<Z3.d_2> tag4 = Z3.d_2.class;
        Class<Z3.d_2> tag5 = Z3.d_2.class;
        Class<Z3.d_2> tag6 = Z3.d_2.class;

        // Built inside out from new Z3.a_2(1): each tagN annotation is followed by a withTag
        // numbered N + 1, so tag1 gets 2 and tag6 gets 7. The outer Z3.d_2.class annotation then
        // wraps it all, which gives six withTag calls numbered 2 through 7.
        hashing.HashCombiner.register(
            hashing.HashCombiner.withAnnotation(Z3.d_2.class,
                hashing.HashCombiner.withTag(
                    hashing.HashCombiner.withAnnotation(tag6,
                        hashing.HashCombiner.withTag(
                            hashing.HashCombiner.withAnnotation(tag5,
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
                            ),
                        6)
                    ),
                7)
            ));
    }
}
