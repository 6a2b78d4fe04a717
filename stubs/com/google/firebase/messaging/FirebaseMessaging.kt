// Stands for Firebase Messaging's FirebaseMessaging, the push token source, which needs Google Play services and a Firebase project that these machines lack: its token is made here, one for each run of the app's process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString()

    /** getToken(): the phone's registration token, as a finished task. */
    val token: Task<String> get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
