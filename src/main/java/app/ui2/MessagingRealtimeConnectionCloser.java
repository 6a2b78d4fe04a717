/*
 * Dispose callback that closes the captured realtime connection when its effect leaves
 * composition. Branch 0 calls close directly, while the other branches first check for null.
 */
package app.ui2;

import cz.valrator.kontrola.data.MessagingRealtimeConnection;

import androidx.compose.runtime.DisposableEffectResult;

public final class MessagingRealtimeConnectionCloser implements DisposableEffectResult {
    public final int classId;
    public final MessagingRealtimeConnection organization;

    public MessagingRealtimeConnectionCloser(MessagingRealtimeConnection messagingRealtimeConnection, int i) {
        this.classId = i;
        this.organization = messagingRealtimeConnection;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        switch (this.classId) {
            case 0:
                // Branch 0 expects a connection to be present; a null one makes this call throw
                // NullPointerException.
                this.organization.close();
                return;
            default:
                MessagingRealtimeConnection messagingRealtimeConnection = this.organization;
                // A null connection is ignored here, so disposal does nothing.
                if (messagingRealtimeConnection != null) {
                    messagingRealtimeConnection.close();
                }
                return;
        }
    }
}
