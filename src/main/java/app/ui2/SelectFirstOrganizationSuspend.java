/*
 * Coroutine body that picks an organization when none is set: if the shared v0.V_2 state holds
 * null and the list is not empty, it stores the id of the list's first OrganizationEntity. create
 * copies the stored list and state into a new instance for each continuation, and invoke runs that
 * copy at once.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class SelectFirstOrganizationSuspend extends E5.j_2 implements M5.e {
        public final ArrayList organizations;
        public final v0.V_2 organizationId;

        public SelectFirstOrganizationSuspend(ArrayList organizations, v0.V_2 organizationId, kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
                this.organizations = organizations;
                this.organizationId = organizationId;
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
                return new SelectFirstOrganizationSuspend(this.organizations, this.organizationId, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
                // Runs a new copy rather than this instance and returns Unit whatever
                // invokeSuspend returns; nothing in invokeSuspend suspends.
                SelectFirstOrganizationSuspend lambda = (SelectFirstOrganizationSuspend) create(scope, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = y5.p_2.a;
                lambda.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object suspendValue) {
                Y3.C0_2.c(suspendValue);
                // Preselect the first organization when none is chosen yet
                if (this.organizationId.getValue() != null || this.organizations.isEmpty()) {
                        return y5.p_2.a;
                } else {
                        this.organizationId.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first(this.organizations)).getId());
                        return y5.p_2.a;
                }
        }
}
