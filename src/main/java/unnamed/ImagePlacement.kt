package unnamed

/**
 * Where a KPI widget's image goes: beside the value text, beside the label, beside the associated
 * value, or nowhere.
 */
enum class ImagePlacement : ImageSource {
    TextPlacement,
    LabelPlacement,
    AssocPlacement,
    NoImagePlacement,
}
