package app.icons;

/**
 * Callback whose accept always throws whatever HashCombiner.unsupported builds from the value. The
 * context is never read.
 */
public final class ThrowerChain5A implements callbacks.StudioLambda {

    /**
     * Single shared instance, since the class holds no state.
     */
    public static final ThrowerChain5A INSTANCE = new ThrowerChain5A();

    @Override
    public final void accept(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        // All four locals hold the same FieldTag class object and only feed the nested calls
        // below.
        Class<FieldTag> tag1 = FieldTag.class;
        Class<FieldTag> tag2 = FieldTag.class;
        Class<FieldTag> tag3 = FieldTag.class;
        Class<FieldTag> tag4 = FieldTag.class;
        // Runs once at class initialisation. FieldTagValue(1) is wrapped, from the inside out, in
        // FieldTag annotations that alternate with tags 2 to 5.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(FieldTag.class,
                    hashing.HashCombiner.withTag(
                        hashing.HashCombiner.withAnnotation(tag4,
                            hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag3,
                                    hashing.HashCombiner.withTag(
                                        hashing.HashCombiner.withAnnotation(tag2,
                                            hashing.HashCombiner.withTag(
                                                hashing.HashCombiner.withAnnotation(tag1,
                                                    new FieldTagValue(1)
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
