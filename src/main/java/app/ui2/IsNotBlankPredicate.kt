/*
 * Shared predicate that is true when a string contains at least one non-whitespace character.
 */
package app.ui2

internal val IsNotBlankPredicate: (String) -> Boolean = String::isNotBlank
