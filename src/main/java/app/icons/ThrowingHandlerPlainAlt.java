package app.icons;

public final class ThrowingHandlerPlainAlt implements G4.d_2 {
    public static final ThrowingHandlerPlainAlt INSTANCE = new ThrowingHandlerPlainAlt();

    static {
        // Runs once at class initialization, after INSTANCE is assigned.
        U.E_2.z(U.E_2.r(Z3.d_2.class, new Z3.a_2(1)));
    }

    /**
     * Never returns normally. It throws and ignores obj2.
     */
    @Override
    public final void a(Object obj, Object obj2) {
        throw U.E_2.i(obj);
    }
}
