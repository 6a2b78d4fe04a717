/*
 * Two suspend wrappers that take loosely typed states, cast each one to the type the job's
 * constructor expects, then build the job and run it at once in the caller's coroutine. The casts
 * are unchecked: a state holding another kind of value passes the cast and fails only where the
 * job uses the value as that type. Callers must therefore pass states of the listed types.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminEntryDto

/* AddOplCommentJob and DeleteOplAdminEntryAction in the call form of OplAdminActions (states in the jobs' own order). */

@Suppress("UNCHECKED_CAST")
internal suspend fun addOplCommentJob(
    application: M131Application,
    entryId: String,
    commentText: String,
    internalFlag: MutableState<*>,
    detailState: MutableState<*>,
    draftComment: MutableState<*>,
    successMessage: MutableState<String?>,
    countState: MutableIntState,
    errorMessage: MutableState<*>,
    busyFlag: MutableState<*>,
) = AddOplCommentJob(
    application,
    entryId,
    commentText,
    internalFlag as MutableState<Boolean>,
    detailState as MutableState<cz.valrator.kontrola.data.OplAdminDetailDto?>,
    draftComment as MutableState<String>,
    successMessage,
    countState,
    errorMessage as MutableState<String?>,
    busyFlag as MutableState<Boolean>,
)()

/**
 * The comment job above is invoked directly, while this action is started through run(); its
 * loading counter goes in uncast because it is already a MutableIntState.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun deleteOplAdminEntryAction(
    application: M131Application,
    entry: OplAdminEntryDto,
    detail: MutableState<*>,
    detailEntry: MutableState<*>,
    scope: MutableState<*>,
    loading: MutableIntState,
    errorState: MutableState<*>,
    removeConfirmation: MutableState<*>,
) = DeleteOplAdminEntryAction(
    application,
    entry,
    detail as MutableState<String?>,
    detailEntry as MutableState<String?>,
    scope as MutableState<String?>,
    loading,
    errorState as MutableState<String?>,
    removeConfirmation as MutableState<Boolean>,
).run()
