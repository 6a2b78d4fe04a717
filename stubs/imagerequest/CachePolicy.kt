// Stands for coil.request.CachePolicy.
package imagerequest

typealias CachePolicy = coil.request.CachePolicy
