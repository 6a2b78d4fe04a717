// Stand-in: kotlin.jvm.internal.n_2 is kotlin.jvm.internal.Lambda under a minified name.
package kotlin.jvm.internal;

public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}
