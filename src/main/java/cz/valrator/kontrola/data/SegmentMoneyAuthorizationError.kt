/*
 * An Exception carrying a single message for a segment money authorization error.
 */
package cz.valrator.kontrola.data

class SegmentMoneyAuthorizationError(
  message: String,
) : Exception(message)
