/*
 * classId 0 looks up the String argument in the repository; any other id ignores the argument and
 * returns RepositoryLambda(10, repository).
 */
package cz.valrator.kontrola.data

import effects.RepositoryLambda

class CreativeStudioFunction(@JvmField val repository: CreativeStudioRepository, @JvmField val classId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
        0 -> CreativeStudioRepository.lookup(repository, p1 as String)
        else -> RepositoryLambda(10, repository)
    }
}
