// Stand-in: y6.Multipart is retrofit2.http.Multipart under a invented name.
package y6

typealias Multipart = retrofit2.http.Multipart
