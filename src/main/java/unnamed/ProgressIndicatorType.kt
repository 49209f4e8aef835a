package unnamed

/** The design kit's spinner look ([SpinnerSegmented]'s type): Default is the rotating ring, Segmented the segmented one. */
enum class ProgressIndicatorType {
    Default,
    Segmented,
}
