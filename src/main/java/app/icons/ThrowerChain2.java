package app.icons;

/**
 * accept always throws what HashCombiner.unsupported builds from the value.
 */
public final class ThrowerChain2 implements G4.d_2 {

    public static final ThrowerChain2 INSTANCE = new ThrowerChain2();

    @Override
    public final void a(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        // Registered once at class initialisation. FieldTagValue(1) is wrapped in FieldTag and tag
        // 2.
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
