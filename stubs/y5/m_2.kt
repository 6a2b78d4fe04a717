// Stand-in: y5.m_2 is kotlin.Lazy under a minified name.
package y5

typealias m_2 = kotlin.Lazy<Any?>
