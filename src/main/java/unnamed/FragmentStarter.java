/*
 * Keeps one fragment and, on each execute call, calls S on that fragment's o field.
 */
package unnamed;

public final class FragmentStarter {

    public final androidx.fragment.app.s fragment;

    public FragmentStarter(androidx.fragment.app.s fragment) {
        this.fragment = fragment;
    }

    public final void execute() {
        fragment.o.S();
    }
}
