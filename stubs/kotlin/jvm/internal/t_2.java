// Stand-in: kotlin.jvm.internal.t_2 is kotlin.jvm.internal.PropertyReference0 under a minified name.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public abstract class t_2 extends PropertyReference0 {
    public t_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
