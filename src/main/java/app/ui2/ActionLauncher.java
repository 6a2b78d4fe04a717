/*
 * Implements M5.a_2. Each call to a() hands a new loader object to the host's launchLoad and
 * returns y5.p_2.a.
 */
package app.ui2;

public final class ActionLauncher implements M5.a_2 {
    public final int variant;
    public final TicketLayoutViewModel host;

    public ActionLauncher(TicketLayoutViewModel host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object a() {
        // Variant 0 selects a SuspendCallRunner. Any other value, such as 1 or -1, selects a
        // DataSourceCollector built with 2 and null.
        switch (this.variant) {
            case 0:
                SuspendCallRunner suspendCallRunner = new SuspendCallRunner();
                this.host.launchLoad(suspendCallRunner);
                return y5.p_2.a;
            default:
                DataSourceCollector dataSourceCollector = new DataSourceCollector(2, null);
                this.host.launchLoad(dataSourceCollector);
                return y5.p_2.a;
        }
    }
}
