/*
 * Acts as a two-argument callback whose behaviour is set by kind, which each constructor fixes:
 * the first constructor sets 0 and the second sets 1. Both constructors take the same text-field
 * state holders, lock flag and owner, but with different types. Kind 0 holds an M5.c_2 owner and
 * an AIProfileDto that may be null; kind 1 holds a coroutine scope, a StudioIdentityDto, a
 * CreativeStudioRepository, a studio name and an M5.a_2 callback. invoke casts the shared Object
 * fields back to the types its branch expects, so a field's real type is known only together with
 * kind.
 */
package app.ui2;

import cz.valrator.kontrola.data.AIProfileDto;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioIdentityDto;

public final class AiProfileContent implements M5.e {
    /**
     * Selects the branch in invoke: 0 for the first constructor and 1 for the second. Any value
     * other than 0 runs the default branch.
     */
    public final int kind;
    /**
     * Holds an M5.c_2 when kind is 0 and a CoroutineScope when kind is 1. invoke casts it to
     * match, so a value of the wrong type for the kind fails with ClassCastException.
     */
    public final Object owner;
    public final Object profileDto;
    public final boolean isLocked;
    public final v0.V_2 emailState;
    public final v0.V_2 priceState;
    public final v0.V_2 addressState;
    public final v0.V_2 cityState;
    public final v0.V_2 countryState;
    public final v0.V_2 zipState;
    public final v0.V_2 phoneState;
    public final v0.V_2 detailState;
    public final v0.V_2 imageState;
    public final v0.V_2 nameState;
    public final v0.V_2 urlState;
    /**
     * With kind 0, this field, studioName and callback are v0.V_2 holders handed on to
     * AiPopulateProfileLambda. With kind 1 they hold the repository, a plain String name and an
     * M5.a_2 callback.
     */
    public final Object repository;
    public final Object studioName;
    public final Object callback;

    /**
     * Kind 0. profileDto may be null; the enabled flag then accepts it only while emailState holds
     * non-blank text.
     */
    public AiProfileContent(M5.c_2 owner, AIProfileDto profileDto, boolean isLocked, v0.V_2 emailState, v0.V_2 priceState,
            v0.V_2 addressState, v0.V_2 cityState, v0.V_2 countryState, v0.V_2 zipState, v0.V_2 phoneState,
            v0.V_2 detailState, v0.V_2 imageState, v0.V_2 nameState, v0.V_2 urlState, v0.V_2 repository,
            v0.V_2 studioName, v0.V_2 callback) {
        this.kind = 0;
        this.owner = owner;
        this.profileDto = profileDto;
        this.isLocked = isLocked;
        this.emailState = emailState;
        this.priceState = priceState;
        this.addressState = addressState;
        this.cityState = cityState;
        this.countryState = countryState;
        this.zipState = zipState;
        this.phoneState = phoneState;
        this.detailState = detailState;
        this.imageState = imageState;
        this.nameState = nameState;
        this.urlState = urlState;
        this.repository = repository;
        this.studioName = studioName;
        this.callback = callback;
    }

    /**
     * Kind 1. The parameter order differs from the first constructor, with emailState first. owner
     * must be a CoroutineScope because the default branch casts it to one.
     */
    public AiProfileContent(v0.V_2 emailState, kotlinx.coroutines.CoroutineScope owner, StudioIdentityDto profileDto, CreativeStudioRepository repository,
            String studioName, M5.a_2 callback, v0.V_2 priceState, v0.V_2 addressState, v0.V_2 cityState,
            v0.V_2 countryState, v0.V_2 zipState, v0.V_2 phoneState, v0.V_2 detailState, v0.V_2 imageState,
            boolean isLocked, v0.V_2 nameState, v0.V_2 urlState) {
        this.kind = 1;
        this.emailState = emailState;
        this.owner = owner;
        this.profileDto = profileDto;
        this.repository = repository;
        this.studioName = studioName;
        this.callback = callback;
        this.priceState = priceState;
        this.addressState = addressState;
        this.cityState = cityState;
        this.countryState = countryState;
        this.zipState = zipState;
        this.phoneState = phoneState;
        this.detailState = detailState;
        this.imageState = imageState;
        this.isLocked = isLocked;
        this.nameState = nameState;
        this.urlState = urlState;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    // When the low two bits of changed equal 2 and composer.C() returns true, only
                    // T() is called and nothing below runs.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        composer.Z(-1224400529);
                        boolean ownerChanged = composer.h((M5.c_2) owner);
                        AIProfileDto dto = (AIProfileDto) profileDto;
                        // Uses | rather than ||, so composer.j(dto) is always evaluated, even when
                        // ownerChanged is already true.
                        boolean invalid = ownerChanged | composer.j(dto);
                        Object cached = composer.N();
                        // A new AiPopulateProfileLambda is built only when owner or dto was
                        // flagged or N() returned the marker v0.k_2.a. Otherwise the earlier
                        // instance is reused and keeps the owner, dto and holders it captured.
                        if (invalid || cached == v0.k_2.a) {
                            AiPopulateProfileLambda it = new AiPopulateProfileLambda((M5.c_2) owner, dto, emailState,
                                    priceState, addressState, cityState, countryState, zipState, phoneState, detailState,
                                    imageState, nameState, urlState, (v0.V_2) repository, (v0.V_2) studioName,
                                    (v0.V_2) callback);
                            composer.k0(it);
                            cached = it;
                        }
                        M5.a_2 action = (M5.a_2) cached;
                        composer.q(false);
                        // enabled only when unlocked and the required fields are filled in
                        s0.Q1.b(action, null,
                                !isLocked && !kotlin.text.StringsKt.isBlank((String) addressState.getValue())
                                && (dto != null || !kotlin.text.StringsKt.isBlank((String) emailState.getValue()))
                                && !kotlin.text.StringsKt.isBlank((String) cityState.getValue()), null, null, null, null, null,
                                ProfileComposableLambdas.buttonContent, composer, 805306368, 506);
                    }

                    return y5.p_2.a;
                }
            default:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Any kind other than 0 lands here. It builds three pieces with D0.o_2.d,
                        // each under its own fixed integer key. The first piece gets only
                        // emailState. The second gets the callback, scope, repository, dto, name,
                        // priceState and the address, city, country, zip, phone, detail and image
                        // holders.
                        D0.i firstContent = D0.o_2.d(382864200, new ChangeEventFromOrganizer(15, emailState), composer);
                        D0.i secondContent = D0.o_2.d(1928948102,
                                new ManualPriceReadView((M5.a_2) callback, (kotlinx.coroutines.CoroutineScope) owner,
                                        (CreativeStudioRepository) repository, (StudioIdentityDto) profileDto,
                                        (String) studioName, priceState, addressState, cityState, countryState,
                                        zipState, phoneState, detailState, imageState), composer);
                        // The third piece comes from PostCheckoutRiderCard, which gets isLocked,
                        // nameState and urlState but neither priceState nor profileDto. Only the
                        // first piece receives emailState.
                        s0.t_2.b(firstContent, null, secondContent,
                                D0.o_2.d(1060383229,
                                new PostCheckoutRiderCard(isLocked, (kotlinx.coroutines.CoroutineScope) owner, (CreativeStudioRepository) repository,
                                        (String) studioName, addressState, cityState, countryState, zipState,
                                        phoneState, detailState, nameState, urlState, imageState), composer), 0.0F,
                                null, null, composer, 3462, 242);
                    }

                    return y5.p_2.a;
                }
        }
    }
}
