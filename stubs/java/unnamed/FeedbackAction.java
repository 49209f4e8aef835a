/*
 * Stand-in for the Apptics feedback SDK's feedback action (an outside feedback SDK that no registry serves): the
 * hook ViewModelFactory's feedback case hands to the feedback view model's constructor (or the SDK's test fake,
 * AppticsFeedbackActionFake, when that is on the class path). The tree calls none of its members through this
 * name, so it declares none.
 */
package unnamed;

public interface FeedbackAction {
}
