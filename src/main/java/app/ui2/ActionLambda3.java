/*
 * Packs the arguments for one of five screen-drawing calls so they can run later through a single
 * two-argument invoke. Each constructor fixes kind and stores its inputs in the shared intArg,
 * firstArg and secondArg slots. invoke casts its first argument to v0.n_2, switches on kind, casts
 * the slots back to the types that branch's target expects, and returns y5.p_2.a. The casts only
 * succeed when kind and the stored objects came from the matching constructor.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;

import java.util.List;

public final class ActionLambda3 implements M5.e {
    /**
     * 1 to 3 are fixed by the typed constructors. Any value from the five-argument constructor
     * other than 0 to 3 falls to the default branch.
     */
    public final int kind;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;

    public ActionLambda3(int value, List list, String str, int flags) {
        this.kind = 1;
        this.intArg = value;
        this.firstArg = list;
        this.secondArg = str;
    }

    public ActionLambda3(M131Application application, M5.a_2 action, int changed) {
        this.kind = 3;
        this.firstArg = application;
        this.secondArg = action;
        this.intArg = changed;
    }

    /**
     * Stores the DTO in secondArg and the list in firstArg, the reverse of the parameter order;
     * case 2 reads them back the same way.
     */
    public ActionLambda3(PublicGalleryConsistDto dto, List list, int changed) {
        this.kind = 2;
        this.secondArg = dto;
        this.firstArg = list;
        this.intArg = changed;
    }

    public ActionLambda3(Object first, Object second, int flags, int value, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.intArg = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        Integer changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                changed.getClass();
                MessageTextKt.showIssueList((List) this.firstArg, (List) this.secondArg, composer, v0.b_2.D(1));
                return y5.p_2.a;
            case 1:
                changed.getClass();
                FareComposables.SectionTitle(this.intArg, (List) this.firstArg, (String) this.secondArg, composer, v0.b_2.D(49));
                return y5.p_2.a;
            case 2:
                changed.intValue();
                // intArg | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
                FareComposables.ConsistVehiclesScreen((PublicGalleryConsistDto) this.secondArg, (List) this.firstArg, composer, v0.b_2.D(this.intArg | 1));
                return y5.p_2.a;
            case 3:
                changed.intValue();
                GovernanceScreens.GovernanceEditScreen((M131Application) this.firstArg, (M5.a_2) this.secondArg, composer, v0.b_2.D(this.intArg | 1));
                return y5.p_2.a;
            default:
                changed.getClass();
                EventScreens.showEventOrganizers((PublicCatalogEventDto) this.firstArg, (M5.c_2) this.secondArg, composer, v0.b_2.D(1), this.intArg);
                return y5.p_2.a;
        }
    }
}
