// Stand-in: net.HttpException is retrofit2.HttpException (an HTTP error response; code() is its status) under an invented name.
package net

typealias HttpException = retrofit2.HttpException
