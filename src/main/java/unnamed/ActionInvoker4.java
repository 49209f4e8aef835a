/*
 * Pairs a one-argument callback with a stored list item so the two can run later as a no-argument
 * function; invoke passes the item to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker4 
    implements Function0 {

	public final ListItemData argument;
	public final Function1 action;
    public final int kind;

	public ActionInvoker4(Function1 function1,ListItemData anchoredDraggableState,int i) {
		this.kind = i;
		this.action = function1;
		this.argument = anchoredDraggableState;
	}

	@Override
	public final Object invoke() {

		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		ListItemData anchoredDraggableState = this.argument;
		Function1 action = this.action;
		
		// Every kind value, including any other than 0 and 1, leads to the same call, so kind does
		// not change what invoke does.
		switch(kind) {
			case 0 -> { 
                action.invoke(anchoredDraggableState);
            }  
			case 1 -> {
		
                action.invoke(anchoredDraggableState);	
			}

			default -> { 
                action.invoke(anchoredDraggableState);
            }
		}

		return unit;
	}

}
