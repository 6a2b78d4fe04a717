// Stand-in: y6.Url is retrofit2.http.Url under a invented name.
package y6

typealias Url = retrofit2.http.Url
