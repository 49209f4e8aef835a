/*
 * Wraps one non-null Drawable as a resource handle whose behaviour splits by kind. Kind 0 assumes
 * an AnimatedDrawable backed by a FrameLoader and FrameDecoder; any other kind treats the drawable
 * generically. initialize warms up a bitmap for drawing, get hands out a drawable, getSize
 * estimates the bytes held, and recycle returns the animation's buffers to their pools. initialize
 * and getSize read loader state that recycle clears, so they belong before recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

// Drawable-backed resource; kind 0 wraps an AnimatedDrawable whose frame loader and decoder buffers are released on recycle.
public final class DrawableResource implements ResourceHandle, Preparable {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        // Kind 0 reports AnimatedDrawable.class even if the drawable is a subclass; other kinds
        // report the drawable's runtime class.
        switch (this.kind) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public void initialize() {
        switch (this.kind) {
            case 0:
                ((FrameLoader) ((AnimatedDrawable) this.drawable).state.loader).firstFrame.prepareToDraw();
                break;
            default:
                Object obj = this.drawable;
                // A generic drawable is only warmed up when it is a BitmapDrawable or an
                // AnimatedDrawable; anything else is left untouched.
                if (obj instanceof BitmapDrawable) {
                    ((BitmapDrawable) obj).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (obj instanceof AnimatedDrawable) {
                        ((FrameLoader) ((AnimatedDrawable) obj).state.loader).firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final Object get() {
        // Each call builds a new Drawable from the shared constant state, so callers don't share
        // per-instance state such as bounds; a drawable without a constant state is returned as
        // the same instance every time.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                FrameLoader frameLoader = (FrameLoader) animatedDrawable.state.loader;
                TargetClearer clearer = frameLoader.clearer;
                // Callbacks are dropped, and the first frame goes back to the bitmap pool with its
                // field nulled, so the loader no longer refers to the pooled bitmap.
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                // Each of the current, next and pending frame targets is cleared through the
                // loader's clearer and then nulled; an absent target is skipped.
                FrameTarget currentTarget = frameLoader.current;
                if (currentTarget != null) {
                    clearer.clear(currentTarget);
                    frameLoader.current = null;
                }
                FrameTarget nextTarget = frameLoader.next;
                if (nextTarget != null) {
                    clearer.clear(nextTarget);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pending;
                if (pendingTarget != null) {
                    clearer.clear(pendingTarget);
                    frameLoader.pending = null;
                }
                // Decoder byte and int buffers go back to the array pool in pools.second and the
                // previous-frame bitmap to the bitmap pool in pools.first; the header, data and
                // frame references are dropped.
                FrameDecoder decoder = frameLoader.decoder;
                ValuePair pools = decoder.pools;
                decoder.header = null;
                byte[] bArr = decoder.blockBytes;
                if (bArr != null) {
                    ((ComponentBuilder) pools.second).putArray(bArr);
                }
                int[] iArr = decoder.intBuffer;
                if (iArr != null) {
                    ((ComponentBuilder) pools.second).putArray(iArr);
                }
                Bitmap bitmap2 = decoder.previousFrame;
                if (bitmap2 != null) {
                    ((BitmapPool2) pools.first).put(bitmap2);
                }
                decoder.previousFrame = null;
                decoder.data = null;
                decoder.frame = null;
                byte[] bArr2 = decoder.workBytes;
                if (bArr2 != null) {
                    ((ComponentBuilder) pools.second).putArray(bArr2);
                }
                frameLoader.cleared = true;
                break;
        }
    }

    @Override
    public final int getSize() {
        int limit;
        switch (this.kind) {
            case 0:
                // Sizes come from the live decoder buffers, so data, blockBytes and intBuffer must
                // still be set. Example: a data limit of 1000, a blockBytes length of 256, an
                // intBuffer of 64 ints (256 bytes) and a frameSize of 4000 give 5512.
                FrameLoader frameLoader = (FrameLoader) ((AnimatedDrawable) this.drawable).state.loader;
                FrameDecoder decoder = frameLoader.decoder;
                int limit2 = decoder.data.limit() + decoder.blockBytes.length;
                return decoder.intBuffer.length * 4 + limit2 + frameLoader.frameSize;
            default:
                limit = this.drawable.getIntrinsicWidth();
                break;
        }
        // Generic estimate of 4 bytes per pixel from the intrinsic size, floored at 1. A 100 by 50
        // drawable gives 20000; a width of -1 (no intrinsic size) with a height of 50 gives -200,
        // which is clamped to 1.
        return Math.max(1, this.drawable.getIntrinsicHeight() * limit * 4);
    }

    private void release() {
    }
}
