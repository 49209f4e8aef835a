package unnamed

import androidx.navigation.NavHostController

/** The navigation controller the decompiled screen lambdas pass around: navigation's [NavHostController]. */
typealias ViewStateHolder = NavHostController
