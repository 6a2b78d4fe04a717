/*
 * Holds seven nullable values copied once from a ParsedBoundsBuilder: a timestamp, a header, a
 * body and four integers.
 */
package app.icons;

import app.model.ParsedBoundsBuilder;

/**
 * Immutable copy of the values collected by a {@link ParsedBoundsBuilder}.
 */
public final class ParsedBounds {

    public final Long timestamp;
    public final HeaderInfo header;
    public final ActionStrings body;
    public final Integer width;
    public final Integer height;
    public final Integer left;
    public final Integer top;

    /**
     * Each cast throws ClassCastException if the builder holds a value of another type; null
     * values pass through unchanged.
     */
    public ParsedBounds(ParsedBoundsBuilder source) {
        this.timestamp = (Long) source.timestamp;
        this.header = (HeaderInfo) source.header;
        this.body = (ActionStrings) source.body;
        this.width = (Integer) source.width;
        this.height = (Integer) source.height;
        this.left = (Integer) source.left;
        this.top = (Integer) source.top;
    }
}
