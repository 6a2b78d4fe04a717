/*
 * Runs one of several actions on the bound receiver, picked by kind, and returns its result, which
 * is Unit for most kinds. Kind 0 is the largest: it walks from the focused child up through its
 * ancestors and gives each pending candidate handler met on the way either the child's state or
 * ActiveParent. It then marks every candidate it did not meet Inactive and clears both pending
 * sets. The other kinds clear focus, dispatch callbacks, wrap a content capture session, read view
 * or store state, or run a release check.
 */
package focus

import android.os.Build
import android.view.View
import capture.ContentCaptureHelper
import capturesession.CaptureSessionWrapper
import compat.LocaleContexts
import cz.valrator.kontrola.data.DtoMappingFunction
import cz.valrator.kontrola.data.SessionStore
import diagnostics.Checks
import handlers.PendingCallback
import modifier.ModifierNode
import node.NodeLookup
import node.Transform
import observation.ObservationScope
import platform.OwnerView
import app.ui2.AppReleaseChecker
import app.ui2.CreationViewModel2

/**
 * Function reference that runs one of several actions on its receiver,
 * chosen by [kind].
 */
class FocusActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    @Suppress("LongMethod")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val receiver = this.receiver as SeatPlanUpdate
            val focusedChild = receiver.focusedChildRef.get() as androidx.compose.ui.focus.FocusTargetNode?
            val focusTargetHandlers = receiver.focusTargetNodes
            val candidateFocusTargets = receiver.focusEventNodes

            // Three cases follow: no focused child, an attached child, and a detached child, which
            // does nothing except the shared cleanup at the end.
            if (focusedChild == null) {
                // Nothing is focused: every candidate left in the set becomes inactive.
                val elements = candidateFocusTargets.elements
                val metadata = candidateFocusTargets.metadata
                // Each metadata Long packs eight one-byte slot markers, and lastGroup is the index
                // of the final group; a single-entry metadata array gives -1, so the scan is
                // skipped.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group is skipped when every byte has its high bit set, because such a
                        // group marks no element; a byte below 128 marks an occupied slot.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 before lastGroup and 7 at lastGroup: with lastGroup
                            // 2, group 0 gives (0 - 2).inv() = 1, and 1 ushr 31 is 0, so 8; group
                            // 2 gives 0.inv() = -1, and -1 ushr 31 is 1, so 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Slot s of group g is element g * 8 + s; for example, group 2
                                // slot 3 is element 19.
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as HandlerHolder)
                                        .setFocusState(FareComponentContent.Inactive)
                                }
                                slots = slots shr 8
                            }
                            // Only lastGroup has fewer than 8 slots, so this break ends the scan
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // This check also ends the scan when the mask test skipped the last group.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            } else if (focusedChild.isAttached) {

                // A focused child that is still pending in focusTargetHandlers gets its focus
                // events invalidated before its state is read.
                if (focusTargetHandlers.contains(focusedChild)) {
                    focusedChild.scheduleInvalidationForFocusEvents()
                }

                val focusState = focusedChild.currentFocusState()

                if (!focusedChild.node.isAttached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }

                // Walk the ancestors of the focused child and update the candidates met on the way.
                var node: ModifierNode? = focusedChild.node
                var transform: Transform? = NodeLookup.requireTransform(focusedChild)
                var focusTargetCount = 0
                while (transform != null) {
                    // Levels whose head aggregate kind set shares no bit with 0x1400 are skipped
                    // whole.
                    if ((transform.nodes.head.aggregateKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    focusTargetCount++
                                }
                                if (node is HandlerHolder && candidateFocusTargets.contains(node)) {
                                    // Count 0 or 1 gives focusState and later counts give
                                    // ActiveParent: the child's own node (count 1) gets
                                    // focusState, and a higher node with bit 0x400 (count 2) gets
                                    // ActiveParent.
                                    if (focusTargetCount <= 1) {
                                        node.setFocusState(focusState)
                                    } else {
                                        node.setFocusState(FareComponentContent.ActiveParent)
                                    }
                                    // Removing the candidate keeps the Inactive pass below from
                                    // overwriting the state it was just given.
                                    candidateFocusTargets.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    // Moving up a level restarts the walk at the parent transform's tail node, and
                    // the walk ends when there is no parent transform left.
                    transform = transform.parentNode()
                    node = transform?.nodes?.tail
                }

                // Candidates not met among the ancestors become inactive.
                val elements = candidateFocusTargets.elements
                // This is the same slot scan as the no-focus branch, now over only the candidates
                // not removed during the walk.
                val metadata = candidateFocusTargets.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as HandlerHolder)
                                        .setFocusState(FareComponentContent.Inactive)
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // onFlush runs while both sets still hold their entries; the sets are cleared
            // afterwards, and the flag is reset last.
            receiver.onFlush()
            focusTargetHandlers.clear()
            candidateFocusTargets.clear()
            receiver.isInvalidationScheduled = false
            Unit
        }

        1 -> {
            val receiver = this.receiver as FocusManager
            // Focus is cleared when the manager has no active node or its root reports Inactive.
            if (
                receiver.activeNode == null ||
                receiver.rootNode.currentFocusState() == FareComponentContent.Inactive
            ) {
                receiver.onClearFocus()
            }
            Unit
        }

        2 -> {
            androidx.room.I_2.`_access$onClosed`(this.receiver as androidx.room.I_2)
            Unit
        }

        // Kinds 3 and 4 both only dispatch the pending callback.
        3 -> {
            (this.receiver as PendingCallback).dispatch()
            Unit
        }

        4 -> {
            (this.receiver as PendingCallback).dispatch()
            Unit
        }

        5 -> {
            val view = this.receiver as View
            val sdkInt = Build.VERSION.SDK_INT
            // An attribution tag is obtained on API 30 and above. On API 29 and above, an existing
            // capture session is wrapped with the view. The result is null below API 29 or when
            // there is no session.
            if (sdkInt >= 30) {
                LocaleContexts.getOrCreateAttributionTag(view)
            }
            if (sdkInt >= 29) {
                val session = ContentCaptureHelper.sessionOf(view)
                if (session != null) CaptureSessionWrapper(session, view) else null
            } else {
                null
            }
        }

        6 -> {
            val receiver = this.receiver as OwnerView
            if (!receiver.isFocused && !receiver.hasFocus()) {
                if (receiver.hasFocus()) {
                    receiver.findFocus()?.clearFocus()
                    receiver.clearFocus()
                }
            } else {
                // Reached when the view itself is focused or has focus inside it.
                receiver.clearFocus()
            }
            Unit
        }

        // Returns the owner view's current state instead of Unit.
        7 -> (this.receiver as OwnerView).currentState()

        8 -> {
            val receiver = this.receiver as ObservationScope
            receiver.prepare()
            receiver.commit()
            Unit
        }

        9 -> {
            (this.receiver as ObservationScope).clear()
            Unit
        }

        10 -> {
            (this.receiver as CreationViewModel2).update(DtoMappingFunction(16))
            Unit
        }

        // Returns the store's authentication tokens as the result.
        11 -> (this.receiver as SessionStore).authenticationTokens()

        // Kind 12 and every unlisted kind run the same release check.
        12 -> {
            (this.receiver as AppReleaseChecker).check()
            Unit
        }

        else -> {
            (this.receiver as AppReleaseChecker).check()
            Unit
        }
    }
}
