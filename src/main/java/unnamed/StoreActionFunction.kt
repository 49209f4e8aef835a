/*
 * A single function object whose caseIndex, fixed at construction, decides what it does with the
 * captured string argument and with the parameter p. Most cases write accessibility semantics such
 * as content description, role, state description or test tag. Cases 1 and 2 return an updated
 * copy of a ValueStatus's filter state, and 6 and 7 create or update a web view. Case 22 is a
 * tag-matching predicate, case 26 loads a user_data row as AccountInfo, and any other index
 * deletes that row. The caseIndex also decides the type p must have.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import android.content.Context
import android.webkit.WebView
import com.zoho.dashboards.zdcore.tips.ZDTipsRowLabelKey
import com.zoho.dashboards.zdfeature.settings.ui.webview.createWebView
import com.zoho.dashboards.zdfeature.settings.ui.webview.updateWebViewUrl
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag

/**
 * The argument is shared by all cases, and caseIndex never changes, so one instance always
 * performs the same case.
 */
class StoreActionFunction(private val argument: String?, private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Casts are not checked against caseIndex. A p of the wrong type throws ClassCastException,
     * and every case that uses argument!! throws NullPointerException on a null argument. Only
     * cases 2, 9, 14, 22, 26 and the default accept null.
     */
    override fun invoke(p: Any?): Any? {
        when (this.caseIndex) {
            // The diagnostic table's content description.
            0 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            1 -> {
                val v_original = p as ValueStatus
                // Case 1 applies argument as the filter's search query.
                val stateInternal = v_original.filterState
                val finalOptions = stateInternal.options
                val query = argument!!
                val newState = when {
                    // A blank query, for example "  ", shows every option merged with the selected
                    // ones and stores the query as an empty string.
                    StringUtils.isBlank(query) -> {
                        stateInternal.copy(
                            visibleOptions = with(FilterOptionsState) { finalOptions.mergeDistinct(stateInternal.selectedOptions) },
                            query = ""
                        )
                    }
                    // With no nextOffset, matching is done locally by ordering the options with
                    // sortByMatch against each option's displayName and payloadValue.
                    stateInternal.nextOffset == null -> {
                        @Suppress("UNCHECKED_CAST")
                        val matchingOptions = with(FilterOptionsState) { finalOptions.sortByMatch(query) { option: FilterOption -> listOf(option.displayName, option.payloadValue) } }
                        stateInternal.copy(
                            visibleOptions = matchingOptions,
                            query = query
                        )
                    }
                    else -> {
                        // When nextOffset is set, the visible list is emptied instead of being
                        // filtered here, but the query is still kept.
                        stateInternal.copy(query = query, visibleOptions = emptyList())
                    }
                }
                // The input ValueStatus is not changed; the caller gets a new copy that holds the
                // new filter state.
                return v_original.copy(filterState = newState)
            }
            2 -> {
                val v_original = p as ValueStatus
                val stateInternal = v_original.filterState
                // Case 2 ends loading and stores argument as errorMessage, so a null argument
                // leaves no error message.
                return v_original.copy(
                    filterState = stateInternal.copy(isLoading = false, errorMessage = argument)
                )
            }
            // The gallery's loading shells (ZDGalleryShells): the description and an indeterminate progress.
            3, 4 -> {
                val er = p as SemanticsPropertyReceiver
                er.contentDescription = argument!!
                er.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                return Unit
            }
            5 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            // Cases 6 and 7 return whatever the web view helpers return, with p expected to be a
            // Context or a WebView respectively.
            6 -> return createWebView(p as Context, argument!!)
            7 -> return updateWebViewUrl(p as WebView, argument!!)
            8 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            9 -> {
                val er = p as SemanticsPropertyReceiver
                // Case 9 marks an error only for a non-null argument; a null argument leaves the
                // receiver unchanged.
                if (argument != null) {
                    // ar6.O is SemanticsProperties.Error (the keys keep Compose's declaration order).
                    er.error(argument)
                }
                return Unit
            }
            10 -> {
                val er = p as SemanticsPropertyReceiver
                er.contentDescription = argument!!
                er.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                return Unit
            }
            11 -> {
                val er = p as SemanticsPropertyReceiver
                er.contentDescription = argument!!
                er.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                return Unit
            }
            12 -> {
                (p as SemanticsPropertyReceiver).testTag = argument!!
                return Unit
            }
            13 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                // After the cast on the line above, p is smart-cast to SemanticsPropertyReceiver,
                // so role is set directly on it.
                p.role = Role.Button
                return Unit
            }
            14 -> {
                // The cast still throws if p is not a Boolean, even though the result is argument
                // itself.
                val flag = p as Boolean
                return argument.identityStringWithFlag(flag)
            }
            15 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                p.role = Role.Button
                return Unit
            }
            16 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            17 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            18 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            19 -> {
                (p as SemanticsPropertyReceiver).stateDescription = argument!!
                return Unit
            }
            20 -> {
                val er = p as SemanticsPropertyReceiver
                // Role's Int value 2 is Role.Switch.
                er.role = Role.Switch
                er.stateDescription = argument!!
                return Unit
            }
            21 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            22 -> {
                val tag = p as ZDTag
                // Case 22 returns true when the tag's text equals argument under ==, so a null
                // argument matches only a null text.
                return tag.text == argument
            }
            // The tips row's label (ZDTipsScreenKt's zdTipsRowLabel).
            23 -> {
                (p as SemanticsPropertyReceiver)[ZDTipsRowLabelKey] = argument!!
                return Unit
            }
            24 -> {
                (p as SemanticsPropertyReceiver).testTag = argument!!
                return Unit
            }
            25 -> {
                (p as SemanticsPropertyReceiver).contentDescription = argument!!
                return Unit
            }
            26 -> {
                // Case 26 binds argument as the zuid. A null argument binds NULL, and because zuid
                // = NULL is never true in SQL, the query finds no row and the case returns null.
                val sql = "SELECT * FROM user_data WHERE zuid = ?"
                val stmt = (p as SQLiteConnection).prepare(sql)
                try {
                    if (argument == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, argument)
                    }
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws before any row is read.
                    val zuidIdx = getColumnIndexOrThrow(stmt, "zuid")
                    val primaryEmailIdx = getColumnIndexOrThrow(stmt, "primaryEmail")
                    val lastNameIdx = getColumnIndexOrThrow(stmt, "lastName")
                    val firstNameIdx = getColumnIndexOrThrow(stmt, "firstName")
                    val genderIdx = getColumnIndexOrThrow(stmt, "gender")
                    val displayNameIdx = getColumnIndexOrThrow(stmt, "displayName")
                    val locationIdx = getColumnIndexOrThrow(stmt, "location")
                    val timezoneIdx = getColumnIndexOrThrow(stmt, "timezone")
                    val accountsUrlIdx = getColumnIndexOrThrow(stmt, "accountsUrl")
                    val appVersionIdx = getColumnIndexOrThrow(stmt, "appVersion")
                    val profileUrlIdx = getColumnIndexOrThrow(stmt, "profileUrl")

                    // Only the first matching row is read; when there is no row, step returns
                    // false and the result is null.
                    return if (stmt.step()) {
                        // Every text column maps SQL NULL to null. appVersion is the exception: it
                        // is read without a null check and narrowed from Long with toInt, which
                        // keeps only the low 32 bits.
                        AccountInfo(
                            zuid = if (stmt.isNull(zuidIdx)) null else stmt.getText(zuidIdx),
                            primaryEmail = if (stmt.isNull(primaryEmailIdx)) null else stmt.getText(primaryEmailIdx),
                            lastName = if (stmt.isNull(lastNameIdx)) null else stmt.getText(lastNameIdx),
                            firstName = if (stmt.isNull(firstNameIdx)) null else stmt.getText(firstNameIdx),
                            gender = if (stmt.isNull(genderIdx)) null else stmt.getText(genderIdx),
                            displayName = if (stmt.isNull(displayNameIdx)) null else stmt.getText(displayNameIdx),
                            location = if (stmt.isNull(locationIdx)) null else stmt.getText(locationIdx),
                            timezone = if (stmt.isNull(timezoneIdx)) null else stmt.getText(timezoneIdx),
                            accountsUrl = if (stmt.isNull(accountsUrlIdx)) null else stmt.getText(accountsUrlIdx),
                            appVersion = stmt.getLong(appVersionIdx).toInt(),
                            profileUrl = if (stmt.isNull(profileUrlIdx)) null else stmt.getText(profileUrlIdx)
                        )
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement on both return paths and also when
                    // a column lookup or a read throws.
                    stmt.close()
                }
            }
            else -> {
                // Any caseIndex not matched above, including negative ones, deletes the user_data
                // row whose zuid equals argument. A null argument binds NULL, which matches no
                // row.
                val sql = "DELETE FROM user_data WHERE zuid = ?"
                val stmt = (p as SQLiteConnection).prepare(sql)
                try {
                    if (argument == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, argument)
                    }
                    stmt.step()
                } finally {
                    stmt.close()
                }
                // The delete returns null whether or not a row was removed.
                return null
            }
        }
    }

    // Case 14 is constructed nowhere and its helper's body is not in the tree; its name reads as the identity on the
    // string (the flag is not read).
    private fun String?.identityStringWithFlag(flag: Boolean): Any? = this
}
