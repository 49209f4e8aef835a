package unnamed

/** The common parent of the theme models (such as [DashboardCardTheme]), which compare and print by their own fields. */
abstract class BaseThemeModal
