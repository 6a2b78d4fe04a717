/*
 * Replays one of four FareComposables workspace calls for a FareWorkspace and a content lambda
 * when called with a composer and an int. Variant 0 calls WorkspaceHeader, 1 calls WorkspaceBody,
 * 2 calls WorkspaceFooter, and 3 calls WorkspaceSection. Each call passes v0.b_2.D(1) as the final
 * argument, so the result does not depend on any stored flags.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValidationLambda implements Function2 {
    public final FareWorkspace workspace;

    public final Function2 content;

    public final int variant;

    public ValidationLambda(FareWorkspace fareWorkspace, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.workspace = fareWorkspace;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FareComposables.WorkspaceHeader(this.workspace, this.content, composer, v0.b_2.D(1));
                break;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FareComposables.WorkspaceBody(this.workspace, this.content, composer2, v0.b_2.D(1));
                break;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FareComposables.WorkspaceFooter(this.workspace, this.content, composer3, v0.b_2.D(1));
                break;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // Variant 3 and the default branch make the same call, so any variant of 3 or
                // more, or below 0, renders WorkspaceSection.
                FareComposables.WorkspaceSection(this.workspace, this.content, composer4, v0.b_2.D(1));
                break;
            default:
                v0.n_2 composer5 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FareComposables.WorkspaceSection(this.workspace, this.content, composer5, v0.b_2.D(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
