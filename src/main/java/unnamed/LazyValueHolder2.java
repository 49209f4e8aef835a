/*
 * Modifier node that keeps a DataSource, but produce ignores it and always returns the one shared
 * static AccountsDatabase built with 29.
 */
package unnamed;

public final class LazyValueHolder2 extends androidx.compose.ui.Modifier.Node implements ResultProducer {
    public static final AccountsDatabase DEFAULT = new AccountsDatabase(29);
    public final DataSource source;

    public LazyValueHolder2(DataSource dataSource) {
        this.source = dataSource;
    }

    @Override
    public final Object produce() {
        return DEFAULT;
    }
}
