/*
 * Names four task states: idle, queuing, queued and running, with ordinals 0 to 3 in that order.
 */
package unnamed;

public enum TaskState {
	IDLE,
	QUEUING,
	QUEUED,
	RUNNING;
}
