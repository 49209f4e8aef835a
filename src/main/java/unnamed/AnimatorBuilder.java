/*
 * Turns a map of named start/end pairs into an Android property animation and starts it. Callers
 * fill values2, and optionally target, durationSeconds and listeners, then call buildAndStart.
 * That method builds one PropertyValuesHolder per Float or Double pair and picks a ValueAnimator
 * or ObjectAnimator. It then attaches frame and state listeners, sets the timing and starts the
 * animator, which it keeps in the animator field, replacing the one from any earlier call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class AnimatorBuilder {
    public ValueAnimator animator;
    public boolean hasFloatOrInt;
    public ArrayList holderList;
    public boolean ended;
    /**
     * Length in seconds; buildAndStart converts it to whole milliseconds, so the default 1.0 gives
     * 1000 ms.
     */
    public double durationSeconds = 1.0d;
    /**
     * Unit.INSTANCE stands for no target object, which makes buildAndStart use a plain
     * ValueAnimator.
     */
    public Object target = Unit.INSTANCE;
    /**
     * Property name to Pair(start, end); insertion order is kept, so holders are built in the
     * order entries were added.
     */
    public LinkedHashMap values2 = new LinkedHashMap();
    /**
     * Names whose non-numeric start value makes buildAndStart stop early instead of skipping the
     * entry.
     */
    public final LinkedHashMap blockers= new LinkedHashMap();
    /** The listeners told of the animation's start (onEnter), frames (onPause), end (onResume) and cancel (onExit); null until the first is added (IamHelper). */
    public ArrayList<NavigationListener> listeners;

    public final void buildAndStart() {
        // Both flags are reset so state from an earlier run does not carry over into this one.
        this.ended = false;
        this.hasFloatOrInt = false;
        ArrayList arrayList = new ArrayList();
        Iterator it = values2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            Pair pair = (Pair) entry.getValue();
            str.getClass();
            // The keys "float" and "int" also force a plain ValueAnimator below, even when a
            // target is set.
            if (str.equals("float") || str.equals("int")) {
                this.hasFloatOrInt = true;
            }
            Object obj = pair.getFirst();
            Object obj2 = pair.getSecond();
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                // A null end value throws NullPointerException here, and a non-Float end value
                // fails the cast below.
                obj2.getClass();
                PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(str, floatValue, ((Float) obj2).floatValue());
                ofFloat.getClass();
                arrayList.add(ofFloat);
            } else if (obj instanceof Double) {
                DoubleEvaluator doubleEvaluator = new DoubleEvaluator();
                obj2.getClass();
                // Double pairs go through ofObject with DoubleEvaluator, since
                // PropertyValuesHolder has no double overload.
                PropertyValuesHolder ofObject = PropertyValuesHolder.ofObject(str, doubleEvaluator, obj, obj2);
                ofObject.getClass();
                arrayList.add(ofObject);
            } else {
                // Integer and any other start type are skipped unless the name is in blockers;
                // then CoroutineUtil.abort runs and the method returns before any animator is
                // created or started in this call.
                if (!this.blockers.containsKey(str)) {
                    continue;
                }
                this.blockers.get(str).getClass();
                CoroutineUtil.abort();
                return;
            }
        }
        Object obj3 = this.target;
        if ((obj3 instanceof Unit) || hasFloatOrInt) {
            PropertyValuesHolder[] propertyValuesHolderArr = (PropertyValuesHolder[]) arrayList.toArray(new PropertyValuesHolder[0]);
            this.animator = ValueAnimator.ofPropertyValuesHolder(Arrays.copyOf(propertyValuesHolderArr, propertyValuesHolderArr.length));
        } else {
            PropertyValuesHolder[] propertyValuesHolderArr2 = (PropertyValuesHolder[]) arrayList.toArray(new PropertyValuesHolder[0]);
            this.animator = ObjectAnimator.ofPropertyValuesHolder(obj3, Arrays.copyOf(propertyValuesHolderArr2, propertyValuesHolderArr2.length));
        }
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(animation -> { if (listeners != null) for (NavigationListener l : listeners) l.onPause(this); }); // AnimatorUpdateHandler kind 6: each frame to the listeners
        }
        Animator animator = this.animator;
        if (animator != null) {
            animator.addListener(new AnimatorStateHandler(this));
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            // The cast truncates: durationSeconds 0.25 gives 250 ms and 1.0005 gives 1000 ms.
            valueAnimator2.setDuration((long) (this.durationSeconds * 1000.0d));
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.setStartDelay(0L);
        }
        ValueAnimator valueAnimator4 = this.animator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }
}
