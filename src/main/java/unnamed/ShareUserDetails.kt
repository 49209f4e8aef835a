package unnamed

/** [AskZiaShareUserDetailsParam] (the share recipients' mail ids), under the name the Ask Zia repository uses. */
typealias ShareUserDetails = AskZiaShareUserDetailsParam
