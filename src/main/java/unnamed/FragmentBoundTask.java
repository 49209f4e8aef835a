/*
 * A concrete FragmentBoundBase that only passes its fragment and tag to the base constructor.
 */
package unnamed;

public final class FragmentBoundTask extends FragmentBoundBase {
    public FragmentBoundTask(androidx.fragment.app.o fragment, String tag) {
        super(fragment, tag);
    }
}
