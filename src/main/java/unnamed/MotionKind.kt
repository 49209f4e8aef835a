package unnamed

/**
 * A pane motion of the adaptive layouts (UtilityHub's NO_MOTION ... EXIT_AS_MODAL): its [name] and its [kind]
 * (0 none, 1 exit, 2 enter, 3 bounds change, 5/6 modal exit/enter).
 */
class MotionKind(val name: String, val kind: Int) {
    override fun toString(): String = name
}
