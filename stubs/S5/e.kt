// Stands for kotlin.reflect.KFunction (R8-minified name). The code only casts remembered callbacks to it before casting them on to a function type, so it is handed on to KFunction's supertype kotlin.Function, which every lambda and callback object implements.
package S5

typealias e<R> = kotlin.Function<R>
