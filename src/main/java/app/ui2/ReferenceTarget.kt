package app.ui2

/**
 * The type IdReference (an id with its reference) is one of; written from that one implementer, so
 * it declares nothing.
 */
interface ReferenceTarget
