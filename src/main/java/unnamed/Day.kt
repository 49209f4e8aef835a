package unnamed

/** A day of the week, in the order the server numbers them (0 for Sunday to 6 for Saturday). */
enum class Day {
    Sunday,
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
}
