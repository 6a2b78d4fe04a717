// Stand-in: kotlin.jvm.internal.a_2 is kotlin.jvm.internal.AdaptedFunctionReference under a minified name.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public class a_2 extends AdaptedFunctionReference {
    /** The arguments in the order the code passes them. */
    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
