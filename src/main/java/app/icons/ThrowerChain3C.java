package app.icons;

public final class ThrowerChain3C implements G4.d_2 {

    public static final ThrowerChain3C INSTANCE = new ThrowerChain3C();

    @Override
    public final void a(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<Z3.d_2> tag1 = Z3.d_2.class;
        Class<Z3.d_2> tag2 = Z3.d_2.class;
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
