package unnamed

/** The menu that menu-presenter callbacks get (onCloseMenu / onOpenSubMenu): AppCompat's MenuBuilder. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
