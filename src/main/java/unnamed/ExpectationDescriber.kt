package unnamed

/** Describes what a parser expected (ArrangementStrategy's description(): "expected an Int value"), written from that one use. */
interface ExpectationDescriber {
    fun description(): String
}
