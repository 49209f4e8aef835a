package unnamed

/**
 * How a published link opens: [WithLogin] asks the reader to sign in (the private link), [WithoutLogin] opens
 * for anyone (the public link).
 */
enum class ManageShareAccessMode {
    WithLogin,
    WithoutLogin,
}
