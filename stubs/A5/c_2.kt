// Stand-in: A5.c_2 is an R8-minified read-only list type (kotlin.enums.EnumEntries, a List of the entries);
// the code only reads it as a list.
package A5

typealias c_2 = List<*>
