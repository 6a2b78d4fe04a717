// Stand-in: D2.d_2 is androidx.security.crypto.MasterKey under a minified name.
package D2

typealias d_2 = androidx.security.crypto.MasterKey
