// Stand-in: kotlin.jvm.internal.k_2 is kotlin.jvm.internal.FunctionReferenceImpl under a minified name.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public class k_2 extends FunctionReferenceImpl {
    public k_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** The bound form, with its arguments in the order the code passes them. */
    public k_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
