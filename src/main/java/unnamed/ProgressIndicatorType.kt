package unnamed

/** The design kit's spinner look ([SpinnerSegmented]'s type); the app uses only the segmented ring. */
enum class ProgressIndicatorType {
    Segmented,
}
