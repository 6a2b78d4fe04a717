// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (R8-minified name): the code's
// composable lambdas, made with (block, tracked, key) as decompiled, run by a real ComposableLambdaImpl.
package D0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.*;

/**
 * A composable lambda. Real Compose calls it like any composable lambda; the code's block gets the
 * composer under the code's composer types (v0.n_2 and the invented names).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class i implements ComposableLambda {
    private final ComposableLambdaImpl impl;

    /** A block that is itself a composable lambda (a Kotlin composable singleton) runs as it is: it has every arity, so no one arity can be read from it. */
    public i(Object block, boolean tracked, int key) {
        // A block that is already a ComposableLambdaImpl is used itself, so key and tracked are
        // ignored for it. The library's ComposableLambdaImpl constructor always makes a new lambda
        // that holds the block under the given key.
        impl = block instanceof ComposableLambdaImpl ? (ComposableLambdaImpl) block : new ComposableLambdaImpl(key, tracked, new Block(block));
    }

    /** Whether [block] is itself a composable lambda, which runs as it is. */
    public static boolean isComposableLambda(Object block) {
        return block instanceof ComposableLambdaImpl;
    }

    /** Sets a new block; compositions that ran the old one recompose (rememberComposableLambda). */
    public void update(Object block) {
        impl.update(new Block(block));
    }

    public Object e(Object p1, Composer composer, int changed) {
        return ((Function3) impl).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return ((Function2) impl).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return ((Function3) impl).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return ((Function4) impl).invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Composer composer, Integer changed) {
        return ((Function5) impl).invoke(p1, p2, p3, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer composer, Integer changed) {
        return ((Function6) impl).invoke(p1, p2, p3, p4, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer composer, Integer changed) {
        return ((Function7) impl).invoke(p1, p2, p3, p4, p5, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer composer, Integer changed) {
        return ((Function8) impl).invoke(p1, p2, p3, p4, p5, p6, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer composer, Integer changed) {
        return ((Function9) impl).invoke(p1, p2, p3, p4, p5, p6, p7, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer composer, Integer changed) {
        return ((Function10) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer composer, Integer changed) {
        return ((Function11) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer composer, Integer changed, Integer changed1) {
        return ((Function13) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer composer, Integer changed, Integer changed1) {
        return ((Function14) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer composer, Integer changed, Integer changed1) {
        return ((Function15) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer composer, Integer changed, Integer changed1) {
        return ((Function16) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer composer, Integer changed, Integer changed1) {
        return ((Function17) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer composer, Integer changed, Integer changed1) {
        return ((Function18) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer composer, Integer changed, Integer changed1) {
        return ((Function19) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer composer, Integer changed, Integer changed1) {
        return ((Function20) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, composer, changed, changed1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer composer, Integer changed, Integer changed1) {
        return ((Function21) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, composer, changed, changed1);
    }

    /** The code's block, given the composer under the code's types. */
    static final class Block implements kotlin.jvm.internal.FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7, Function8 {
        final Object block;

        Block(Object block) {
            this.block = block;
        }

        private static Object c(Object composer) {
            return composer instanceof Composer ? v0.n_2.of(composer) : composer;
        }

        /** The arity of the code's block, so that casts to its function type hold. */
        @Override
        public int getArity() {
            if (block instanceof kotlin.jvm.internal.FunctionBase) {
                return ((kotlin.jvm.internal.FunctionBase) block).getArity();
            }
            Class<?>[] types = {Function2.class, Function3.class, Function4.class, Function5.class, Function6.class,
                    Function7.class, Function8.class};
            for (int n = 0; n < types.length; n++) {
                if (types[n].isInstance(block)) {
                    return n + 2;
                }
            }
            for (java.lang.reflect.Method method : block.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.getName().equals("invoke") && params.length >= 2 && params[params.length - 2] == Composer.class) {
                    return params.length;
                }
            }
            return -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Block && ((Block) other).block.equals(block);
        }

        @Override
        public int hashCode() {
            return block.hashCode();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            if (!(block instanceof Function2)) return composable(c(p1), p2);
            try {
                return ((Function2) block).invoke(c(p1), p2);
            } catch (AbstractMethodError e) {
                return composable(c(p1), p2);
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            if (!(block instanceof Function3)) return composable(p1, c(p2), p3);
            try {
                return ((Function3) block).invoke(p1, c(p2), p3);
            } catch (AbstractMethodError e) {
                return composable(p1, c(p2), p3);
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            if (!(block instanceof Function4)) return composable(p1, p2, c(p3), p4);
            try {
                return ((Function4) block).invoke(p1, p2, c(p3), p4);
            } catch (AbstractMethodError e) {
                return composable(p1, p2, c(p3), p4);
            }
        }

        /**
         * A class of the code that implements a composable function type (`@Composable (X) -> Unit`),
         * or has a composable invoke and no function type (LabelContent3), has only its composable
         * invoke (X, Composer, int), without the erased bridge: that one is called. The lambda marks the slot
         * after the arguments as unchanged (itself); for a class's invoke that slot is its receiver, which
         * update() may have replaced, so the slot is left for the invoke to compare.
         */
        private Object composable(Object... args) {
            int last = args.length - 1;
            // ComposableLambdaImpl's invoke sets this slot's three bits to same or different by
            // comparing the lambda with what the composer remembered. Here they are cleared, so
            // the invoke decides for itself. For three arguments (X, composer, changed) the shift
            // is 1 + 3 * 1 = 4, so the mask clears 0b111 << 4, bits 4 to 6.
            if (args[last] instanceof Integer) args[last] = (Integer) args[last] & ~(0b111 << (1 + 3 * (args.length - 2)));
            for (java.lang.reflect.Method method : block.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals("invoke") && types.length == args.length && types[args.length - 2] == Composer.class) {
                    try {
                        // A block of a private class (ActionButtonContent's labels) has its public invoke reachable only so.
                        method.setAccessible(true);
                        method.invoke(block, args);
                        return kotlin.Unit.INSTANCE;
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                        if (e.getCause() instanceof Error) throw (Error) e.getCause();
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            throw new AbstractMethodError(block.getClass().getName() + ".invoke");
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
            return ((Function5) block).invoke(p1, p2, p3, c(p4), p5);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
            return ((Function6) block).invoke(p1, p2, p3, p4, c(p5), p6);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
            return ((Function7) block).invoke(p1, p2, p3, p4, p5, c(p6), p7);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
            return ((Function8) block).invoke(p1, p2, p3, p4, p5, p6, c(p7), p8);
        }

    }
}
