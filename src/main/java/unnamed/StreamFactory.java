/*
 * Layout scope that creates receiver and sender transition data from a layout index and a call
 * chain.
 */
package unnamed;

public interface StreamFactory extends LayoutScope2 {
    ExitTransitionData newReceiver(int layoutIndex, CallChain chain);

    EnterTransitionData newSender(int layoutIndex, CallChain chain);

}
