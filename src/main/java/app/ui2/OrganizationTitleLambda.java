/*
 * Defers display of an organization's name until invoked with a composer and an int. Every kind,
 * compared branch by branch, runs the same code. Unless the int's low two bits equal 2 and
 * composer.C() returns true, it passes organization.getName() to s0.H3_2.b together with the
 * composer and otherwise null, zero or false arguments. In the remaining case it calls
 * composer.T() instead. The kind therefore distinguishes instances but does not change the
 * outcome.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;

public final class OrganizationTitleLambda implements M5.e {

    /**
     * Any int is accepted, and values 0 to 6 and every other value reach identical branches.
     */
    public final int kind;

    /**
     * Read only through getName() inside invoke. A null organization therefore throws
     * NullPointerException in the name-passing path, but not when composer.T() is taken.
     */
    public final OrganizationEntity organization;

    public OrganizationTitleLambda(OrganizationEntity organization, int kind) {
        this.kind = kind;
        this.organization = organization;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                // obj2 is cast to Number, so any Number type works and null throws. Example: 6 & 3
                // = 2, so composer.C() decides. For 1, 1 & 3 = 1, so the name is passed without
                // calling composer.C(), because || stops at the first true operand.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // The zero arguments and the final 131070 are the same in every branch.
                    // Changing one branch alone would make the kinds behave differently.
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 4: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 5: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            case 6: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
            // Negative kinds and kinds above 6 land here with the same behavior as every other
            // kind.
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.T();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
