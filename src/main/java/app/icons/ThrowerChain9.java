package app.icons;

/**
 * Callback whose accept always throws what HashCombiner.unsupported builds from the value. The
 * context argument is never read.
 */
public final class ThrowerChain9 implements callbacks.StudioLambda {

    /**
     * One shared instance, since there is no per-instance state.
     */
    public static final ThrowerChain9 INSTANCE = new ThrowerChain9();

    @Override
    public final void accept(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        // All nine locals hold the same FieldTag class object. They exist only to feed the nested
        // calls below.
        Class<FieldTag> tag1 = FieldTag.class;
        Class<FieldTag> tag2 = FieldTag.class;
        Class<FieldTag> tag3 = FieldTag.class;
        Class<FieldTag> tag4 = FieldTag.class;
        Class<FieldTag> tag5 = FieldTag.class;
        Class<FieldTag> tag6 = FieldTag.class;
        Class<FieldTag> tag7 = FieldTag.class;
        Class<FieldTag> tag8 = FieldTag.class;
        Class<FieldTag> tag9 = FieldTag.class;

        // Runs once, at class initialisation. Reading from the inside out, FieldTagValue(1) is
        // wrapped in a FieldTag annotation, then tag 2, and so on. Annotations and tags alternate
        // up to tag 10, with a final FieldTag annotation outermost. Adding or removing a level
        // changes what gets registered.
        hashing.HashCombiner.register(
            hashing.HashCombiner.withAnnotation(FieldTag.class,
                hashing.HashCombiner.withTag(
                    hashing.HashCombiner.withAnnotation(tag9,
                        hashing.HashCombiner.withTag(
                            hashing.HashCombiner.withAnnotation(tag8,
                                hashing.HashCombiner.withTag(
                                    hashing.HashCombiner.withAnnotation(tag7,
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
                                                                                        new FieldTagValue(1)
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
                                    ),
                                8)
                            ),
                        9)
                    ),
                10)
            ));
    }
}
