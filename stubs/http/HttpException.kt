// Stand-in: http.HttpException is retrofit2.HttpException under a invented name.
package http

typealias HttpException = retrofit2.HttpException
