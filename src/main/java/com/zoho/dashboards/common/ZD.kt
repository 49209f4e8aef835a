/*
 * Holds string constants grouped by screen or widget, mixing short identifier strings with
 * readable phrases, and every entry whose name ends in Description holds a phrase. The outer
 * classes hold no state of their own and only act as namespaces, so a value is reached through its
 * full path, such as ZD.HomeView.HomeViewFilterArea.SortIcon. Every entry is a const val, so its
 * value is inlined into each caller at compile time, and changing one means rebuilding the code
 * that uses it.
 */
package com.zoho.dashboards.common

class ZD {
    /**
     * The constants live in nested objects, so no instance of this class is needed to read them.
     */
    class FolderScreenFragment {
        object FolderSearchArea {
            /**
             * Identifier keys for the three search-area elements, while the Description entries
             * below hold the readable phrases.
             */
            const val SearchTextArea = "searchTextArea"
            const val SearchIcon = "searchIcon"
            const val SearchCancelIcon = "searchCancelIcon"

            const val RadioButtonDescription = "Radio button"
            const val CancelIconDescription = "Cancel Icon"
            const val SearchIconDescription = "Search Icon"
        }

        object CreateFolderView {
            const val DiscloserIconDescription = "Disclose Indicator"
        }
    }

    class HomeViewListItem {
        object HomeViewListItemCard {
            /**
             * Keys for the parts of a home list card, from the outer and info containers down to
             * the icon, the name, the favorite icon, the folder name and the default strip.
             */
            const val CardContainer = "cardContainer"
            const val InfoContainer = "infoContainer"
            const val CardIcon = "cardIcon"
            const val ViewNameContainer = "viewNameContainer"
            const val ViewName = "viewName"
            const val FavoriteIcon = "favoriteIcon"
            const val FolderName = "folderName"
            const val DefaultStrip = "defaultStrip"
            const val DefaultStripDescription = "Default strip"

            const val OvalShapeDescription = "Oval Shape"

            const val FavoriteIconDescription = "Favorite name"
            const val CardIconDescription = "home Card Icon"
            const val MoreIconDescription = "More icon"
        }
    }

    class ExplorerView {
        object ExplorerFilterArea {
            /**
             * SortIcon here has the value "sortIcon", the same string as
             * GlobalMore.SortItemView.Icon, so the two cannot be told apart by value alone.
             */
            const val ZdFilter = "zdFilter"
            const val SortIcon = "sortIcon"

            const val SortIconDescription = "Sort icon"
        }
    }

    class HomeView {
        object HomeViewFilterArea {
            /**
             * Unlike the camelCase keys in most groups, these values are lower-case words with
             * spaces, so SortIcon here is "sort icon" and differs from
             * ExplorerFilterArea.SortIcon.
             */
            const val FilterList = "filter list"
            const val SortIcon = "sort icon"
            const val SortIconDescription = "Sort icon"
        }

        object HomeNavigationBar {
            const val SearchIconDescription = "Search icon"
            const val NotificaticonIconDescription = "Notification icon"
        }
    }

    class GlobalMore {
        object SwitchItemView {
            /**
             * The switch, default, sort and selection-filter items all share the OptionName value
             * "optionName", while each Icon value in GlobalMore is distinct.
             */
            const val Switch = "switch"
            const val Icon = "switchIcon"
            const val OptionName = "optionName"

            /**
             * The switch, default and selection-filter items share this phrase, and the sort item
             * uses its own.
             */
            const val IconDescription = "More option icon"
        }

        object DefaultItemView {
            const val Icon = "defaultIcon"
            const val OptionName = "optionName"

            const val IconDescription = "More option icon"
        }

        object SortItemView {
            const val Icon = "sortIcon"
            const val OptionName = "optionName"

            const val IconDescription = "sort image"
        }

        object SelectionFilterItemView {
            const val SelectionFilter = "selectionFilter"
            const val Icon = "SelectionFilterItemIcon"
            const val OptionName = "optionName"

            const val IconDescription = "More option icon"
        }

        object TitleView {
            const val Title = "title"
            const val Icon = "titleIcon"

            const val IconDescription = "More view title icon"
        }

        object InfoTitleView {
            /**
             * Holds "view name" rather than the "title" value that TitleView.Title uses.
             */
            const val Title = "view name"
            const val Icon = "infoIcon"

            const val IconDescription = "Info icon"
        }
    }

    /**
     * Declared as an object directly under ZD, so its path is one level shorter than the other
     * groups: ZD.ZDDeleteAlertDialogViewIds.TitleText.
     */
    object ZDDeleteAlertDialogViewIds {
        const val TitleText = "titleText"
        const val MessageText = "messageText"
        /**
         * Holds a spaced phrase even though its name has no Description suffix.
         */
        const val TextSection = "Text Section"
        const val WaringIcon = "waringIcon"

        const val WaringIconDescription = "Waring Icon"
    }

    class ZDTopAppBar {
        object ZDTopAppBarWithSearchAndMore {
            /**
             * Keys for the app bar with search and more actions. The Description entries below
             * pair with these keys, except SortIcon, which holds a phrase and has no matching key.
             */
            const val SearchIcon = "searchIcon"
            const val InputBox = "inputBox"
            const val MoreIcon = "moreIcon"
            const val ViewTitle = "viewTitle"
            const val CloseIcon = "closeIcon"
            const val BackIcon = "backIcon"

            const val SearchIconDescription = "Search Icon"
            const val MoreIconDescription = "More Icon"
            const val SortIcon = "Sort Icon"
            const val CloseIconDescription = "Close Icon"
            const val BackIconDescription = "Back Icon"
        }

        /**
         * This search-only variant defines only descriptions, and its search icon phrase equals
         * the one in ZDTopAppBarWithSearchAndMore.
         */
        object ZDTopAppBarWithSearch {
            const val SearchIconDescription = "Search Icon"
            const val SearchBarCancelButtonDescription = "Search bar cancel button"
        }
    }

    class ZDZDLoginViewIds {
        /**
         * Reached through two nested levels, ZD.ZDZDLoginViewIds.ZDLoginViewIds, and its values
         * use PascalCase rather than the camelCase of most other groups.
         */
        object ZDLoginViewIds {

            const val LoginContentView = "LoginContentView"
            const val AppLogo = "ZppLogo"
            const val AppLogoDescription = "App Logo"
            const val EmptyIcon = "EmptyIcon"
            /**
             * Holds the same string as EmptyIcon, so the key and the description are equal.
             */
            const val EmptyIconDescription = "EmptyIcon"
            const val HintText = "HintText"
            const val SignInButtonView = "SignInButtonView"
            const val SignUpTextArea = "SignUpTextArea"
            const val TrySampleTextArea = "TrySampleTextArea"
            const val OnPremiseText = "OnPremiseText"
            const val PrivacyPolicyTextArea = "PrivacyPolicyTextArea"
        }
    }

    class CommonUiElement {
        /**
         * Each common UI element holds only a readable description and has no identifier key.
         */
        object CommonEmptyView {
            const val CommonEmptyViewDescription = "empty Image"
        }

        object CommonErrorView {
            const val CommonErrorViewDescription = "error Image"
        }

        object EmptyResultView {
            const val EmptyResultViewDescription = "search no result icon"
        }
    }
}
