/*
 * MagnifierHandle created by a ViewRenderer is shown at a packed value computed from the node's
 * current size and the size sizeProvider returns, and the handle's size is reported in dp through
 * onSizeChanged. onAttach starts layout observation, opens a channel and launches a coroutine, and
 * each onDraw pushes Unit into that channel after drawing. updateTarget shows the handle when both
 * sizes are specified and dismisses it otherwise, creating the handle through createAnimation on
 * first need. view, density and the handle are cached in fields between calls, and onDetach
 * dismisses and drops the handle.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.view.View;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;

public final class AnimatedPositionNode extends androidx.compose.ui.Modifier.Node implements LayoutAwareNode, DrawAwareNode, SemanticsModifier2, ObserverNode {
    public jj0 channel;
    public MagnifierCallback onSizeChanged;
    public DensityScale density;
    public PackedSize lastSize;
    /**
     * Last value passed to the handle's show; set back to the unspecified marker whenever either
     * input size is unspecified.
     */
    public long animatedSize;

    /**
     * Observable holder that setState writes with the latest Constraints2; it starts out holding
     * null.
     */
    public final fn5 stateHolder;
    public ResultCallback2 sizeProvider;
    public View view;
    public ViewRenderer animationFactory;
    public MagnifierHandle animation;
    /**
     * Derived state built lazily by getCurrentSize from PositionCallback variant 2; null until the
     * first read.
     */
    public Item sizeState;

    public AnimatedPositionNode(ResultCallback2 sizeProvider, MagnifierCallback onSizeChanged, ViewRenderer animationFactory) {
        this.sizeProvider = sizeProvider;
        this.onSizeChanged = onSizeChanged;
        this.animationFactory = animationFactory;
        jd2 policy = jd2.I;
        this.stateHolder = new fn5(null, policy);
        // 9205357640488583168L is the packed value for an unspecified position.
        this.animatedSize = 9205357640488583168L;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver scope) {
        scope.set(SemanticsKeys.KEY, new PositionCallback(this, 1));
    }

    @Override
    public final void onAttach() {
        observeLayout();
        // onDraw sends nothing while this is still null, so frames drawn before attach are not
        // signalled.
        this.channel = ArrayUtils.createChannel(0, 7, null);
        // UNDISPATCHED runs the task on the calling thread up to its first suspension before
        // onAttach returns.
        ComposeUtils.launchCoroutine(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new BackgroundTaskLambda(this, null, 15), 1);
    }

    @Override
    public final void onDetach() {
        MagnifierHandle handle = this.animation;
        if (handle != null) {
            ((LegacyMagnifierHandle) handle).dismiss();
        }
        // Cleared so that the next updateTarget builds a fresh handle through createAnimation.
        this.animation = null;
    }

    public final long getCurrentSize() {
        // The derived state is created once, on the first call, and reused by every later call.
        if (sizeState == null) {
            final PositionCallback playBody = new PositionCallback(this, 2);
            sizeState = StateFactory2.createState(playBody);
        }
        Item state = sizeState;
        if (state != null) {
            return ((ib5) state.getValue()).a;
        }
        return 9205357640488583168L;
    }

    public final void createAnimation() {
        // A previous handle is dismissed before it is replaced, so a node never leaves an old
        // handle showing.
        MagnifierHandle handle = animation;
        if (handle != null) {
            ((LegacyMagnifierHandle) handle).dismiss();
        }

        View nvalue = view;
        if (nvalue == null) {
            // view and density are looked up only when not already cached, then stored for later
            // calls.
            nvalue = CoroutineRunner.findComposeView(this);
        }

        view = nvalue;
        DensityScale nvalue2 = density;

        if (nvalue2 == null) {
            nvalue2 = NodeLookup.lookupNode(this).density;
        }

        density = nvalue2;
        animation = animationFactory.render(view, density);
        // Reports the new handle's size at once; notifySizeChanged still fires only if it differs
        // from lastSize.
        notifySizeChanged();
    }

    public final void updateTarget() {
        // Density is resolved first because sizeProvider takes it as its argument.
        DensityScale nvalue = density;
        if (nvalue == null) {
            nvalue = NodeLookup.lookupNode(this).density;
            density = nvalue;
        }

        final long newSize = ((ib5) sizeProvider.invoke(nvalue)).a;

        // The mask clears the top bit of each 32-bit half before comparing with the unspecified
        // marker, so a value differing only in those bits also counts as unspecified; both sizes
        // must pass.
        if ((newSize & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & getCurrentSize()) != 9205357640488583168L) {
            // ib5.h combines the current size and newSize; the result is cached so later reads
            // need no recomputation.
            animatedSize = ib5.h(getCurrentSize(), newSize);
            if (animation == null)  {
                createAnimation();
            }
            MagnifierHandle magnifierHandle = animation;
            if (magnifierHandle != null) {
                magnifierHandle.show(animatedSize, 9205357640488583168L);
            }
            notifySizeChanged();
        } else {
            // Either size is unspecified: the handle is dismissed but kept, so a later
            // updateTarget calls show on it again without recreating it.
            animatedSize = 9205357640488583168L;
            MagnifierHandle handle2 = animation;
            if (handle2 != null) {
                ((LegacyMagnifierHandle) handle2).dismiss();
            }
        }
    }

    public final void notifySizeChanged() {
        MagnifierHandle nvalue = animation;
        if (nvalue != null) {
            DensityScale currentDensity = density;
            if (currentDensity != null) {
                LegacyMagnifierHandle handle = (LegacyMagnifierHandle) nvalue;
                long size = handle.getSize();
                // Fires only when the handle's size differs from the last reported one, so
                // repeated calls with an unchanged size stay silent.
                if (!PackedSize.equalsImpl(lastSize, size)) {
                    MagnifierCallback lambda = onSizeChanged;
                    // The pixel size is converted to a packed dp size with the cached density
                    // before being wrapped in e82.
                    long dpSize = currentDensity.pxPackedToDp(DrawInsets.toPackedSize(handle.getSize()));
                    lambda.invoke(new e82(dpSize));
                    long newSize = handle.getSize();
                    lastSize = new PackedSize(newSize);
                }
            }
        }
    }

    @Override
    public final void setState(Constraints2 nvalue) {
        stateHolder.setValue(nvalue);
    }

    @Override
    public final void onDraw(k64 drawScope) {
        // Content is drawn first, then the channel is signalled once per drawn frame.
        drawScope.a();
        qr6 sendChannel = channel;
        if (sendChannel != null) {
            sendChannel.d(Unit.INSTANCE);
        }
    }

    @Override
    public final void observeLayout() {
        NetworkUtils.registerLayoutCallback(this, new PositionCallback(this, 0));
    }
}
