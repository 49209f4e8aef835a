package unnamed;

/**
 * The companion of {@link ChartPropertyLabels} (its Companion field). No caller asks it for anything, so it holds
 * no members.
 */
public final class ChartPropertyLabelsSerializerProvider {
}
