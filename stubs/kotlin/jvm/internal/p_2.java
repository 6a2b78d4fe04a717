// Stand-in: kotlin.jvm.internal.p_2 is kotlin.jvm.internal.PropertyReference0 under a minified name.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public abstract class p_2 extends PropertyReference0 {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
