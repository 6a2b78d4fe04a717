// Stand-in: kotlin.jvm.internal.l_2 is a minified kotlin.jvm.internal class that the code names only as the owner class of function references.
package kotlin.jvm.internal;

public final class l_2 {
    private l_2() {
    }
}
