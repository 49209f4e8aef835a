/*
 * Turns ErrorType values into what an error or empty screen shows. configureErrorView writes text
 * and an image straight into existing Android views, while getErrorData builds an ErrorData from
 * an error type's name for other UIs. Both give the same title, message and image for the
 * permission, view, workspace and page errors, so a change to one should be mirrored in the other.
 * getEmptyData and the folder and Ask Zia helpers build the no-content screens. Every method reads
 * strings through the given Context and keeps no state of its own.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R
import java.util.Objects

class ErrorUtils {

    companion object{

        /**
         * Only PermissionDenied, ViewError, WorkSpaceError and PageNotFound touch the views; any
         * other type reaches the empty else branch and leaves the views as they were. Each view is
         * optional and the safe calls skip a null one, so callers may pass only the views they
         * have.
         */
        fun configureErrorView(context: Context,errorType: ErrorType,errorImageView: ImageView?,errorTitle: TextView?,errorMessage: TextView?){
            when(errorType){

                ErrorType.PermissionDenied -> {


                    // The title resource is formatted with SessionHelperFunctions.fullName as its
                    // argument.
                    val errorTitleString = SpannableString(context.getString(R.string.dashboards_no_permission_title, SessionHelperFunctions.fullName))
                    val errorMessageString = SpannableString(context.getString(R.string.dashboards_no_permission_message))

                    // The text colour is applied over the whole range of each string, from 0 to
                    // its length, before the string is assigned to a view.
                    errorTitleString.setColor(AppProperties.textColor, 0, errorTitleString.length)
                    errorMessageString.setColor(AppProperties.textColor, 0, errorMessageString.length)

                    errorTitle?.text = (errorTitleString)
                    errorMessage?.text = (errorMessageString)
                    // The message is left-aligned in each of the four handled types, matching
                    // TextAlign.Start in getErrorData.
                    errorMessage?.gravity = (Gravity.LEFT)
                    errorImageView?.setImageResource((R.drawable.error_permission_denied))

                }
                ErrorType.ViewError -> {

                    val errorTitleString = SpannableString(context.getString(R.string.view_not_present_title))
                    val errorMessageString = SpannableString(context.getString(R.string.view_not_present_message))

                    errorTitleString.setColor(AppProperties.textColor, 0, errorTitleString.length)
                    errorMessageString.setColor(AppProperties.textColor, 0, errorMessageString.length)

                    errorTitle?.text = (errorTitleString)
                    errorMessage?.text = (errorMessageString)
                    errorMessage?.gravity= (Gravity.LEFT)
                    errorImageView?.setImageResource(R.drawable.error_view_not_found)

                }
                ErrorType.WorkSpaceError -> {

                    val errorTitleString = SpannableString(context.getString(R.string.workspace_not_found_error_title))
                    // WorkSpaceError and PageNotFound reuse the view-not-present message and
                    // image, so only their titles differ from ViewError.
                    val errorMessageString = SpannableString(context.getString(R.string.view_not_present_message))

                    errorTitleString.setColor(AppProperties.textColor, 0, errorTitleString.length)
                    errorMessageString.setColor(AppProperties.textColor, 0, errorMessageString.length)

                    errorTitle?.text = errorTitleString
                    errorMessage?.text = (errorMessageString)
                    errorMessage?.gravity = (Gravity.LEFT)
                    errorImageView?.setImageResource(R.drawable.error_view_not_found)

                }
                ErrorType.PageNotFound -> {

                    val errorTitleString = SpannableString(context.getString(R.string.view_not_found_error_title))
                    val errorMessageString = SpannableString(context.getString(R.string.view_not_present_message))

                    errorTitleString.setColor(AppProperties.textColor, 0, errorTitleString.length)
                    errorMessageString.setColor(AppProperties.textColor, 0, errorMessageString.length)

                    errorTitle?.text = errorTitleString
                    errorMessage?.text = errorMessageString
                    errorMessage?.gravity = (Gravity.LEFT)
                    errorImageView?.setImageResource(R.drawable.error_view_not_found)

                }

                else -> {
                }
            }
        }

        fun getEmptyData(context: Context,viewType: ViewType): EmptyViewData {

            // This when is an expression with no else, so it compiles only while every ViewType
            // has a branch.
            return when (viewType) {

                // requireNonNull throws NullPointerException if a string comes back null instead
                // of passing a null into EmptyViewData.
                ViewType.CommentView -> EmptyViewData(
                    R.drawable.comment_empty_icon_black,
                    Objects.requireNonNull(context.getString(R.string.zd_comment_empty_view_tittle)),
                    Objects.requireNonNull(context.getString(R.string.zd_comment_empty_view_message))
                )


                ViewType.WhoCanCommentView-> EmptyViewData(
                    R.drawable.collaborators_empty_icon_white,
                    Objects.requireNonNull(context.getString(R.string.zd_comment_collaborator_empty_view_title)),
                    Objects.requireNonNull(context.getString(R.string.zd_comment_collaborator_empty_view_message))
                )


                // Both search views have an empty title, so only the image and the no-results
                // message carry content.
                ViewType.SearchView-> EmptyViewData(
                    R.drawable.search_no_results,
                    "",
                    Objects.requireNonNull(context.getString(R.string.filterSelectionView_searchNoResults_message))
                )


                ViewType.FolderSearchView -> EmptyViewData(
                    R.drawable.search_no_results,
                    "",
                    Objects.requireNonNull(context.getString(R.string.filterSelectionView_searchNoResults_message))
                )
            }
        }

        /**
         * Matches errorType against ErrorType entry names by exact, case-sensitive string
         * equality, so callers pass ErrorType.X.name. For example, "HostNotFound" or
         * "NoNetworkConnection" yields the no-internet screen with refresh shown and centred text,
         * while "ServerError", "None" or any unknown string falls to the generic error.
         */
        fun getErrorData(context: Context,errorType : String): ErrorData {

           return when (errorType) {

                // This branch and the three after it set shouldShowRefresh to false and use
                // TextAlign.Start, so view, workspace and permission errors get no refresh action
                // and a start-aligned message.
                ErrorType.PageNotFound.name -> ErrorData(
                    R.drawable.error_view_not_found,
                    context.getString(R.string.view_not_found_error_title),
                    context.getString(R.string.view_not_present_message),
                    false,
                    TextAlign.Start
                )

                ErrorType.WorkSpaceError.name -> ErrorData(
                    R.drawable.error_view_not_found,
                    context.getString(R.string.workspace_not_found_error_title),
                    context.getString(R.string.view_not_present_message),
                    false,
                    TextAlign.Start
                )

                ErrorType.ViewError.name -> ErrorData(
                    R.drawable.error_view_not_found,
                    context.getString(R.string.view_not_present_title),
                    context.getString(R.string.view_not_present_message),
                    false,
                    TextAlign.Start
                )

                ErrorType.PermissionDenied.name -> ErrorData(
                    R.drawable.error_permission_denied,
                    context.getString(R.string.dashboards_no_permission_title, SessionHelperFunctions.fullName),
                    context.getString(R.string.dashboards_no_permission_message),
                    false,
                    TextAlign.Start
                )


               // Both network-related names share one screen; shouldShowRefresh is true here and
               // in the fallback.
               ErrorType.HostNotFound.name ,  ErrorType.NoNetworkConnection.name  -> ErrorData(
                    R.drawable.no_internet_connection,
                    context.getString(R.string.dashboards_noInternetConnection_title),
                    context.getString(R.string.dashboards_noInternetConnection_message),
                    true,
                    TextAlign.Center
                )

                else -> {
                   // The fallback has an empty title and, like every branch here, never sets
                   // buttonText, so that field stays null.
                   ErrorData(
                        R.drawable.something_went_wrong,
                        "",
                        context.getString(R.string.dashboards_unknownError),
                        true,
                       TextAlign.Center
                    )

                }

            }

        }


        /** The Ask Zia workspace list with no workspace: its no-data title and message, no refresh. */
        fun getAskZiaEmptyData(context: Context): ErrorData = ErrorData(
            R.drawable.error_view_not_found,
            context.getString(com.zoho.dashboards.zdfeature.askzia.R.string.zd_ask_zia_no_data_title),
            context.getString(com.zoho.dashboards.zdfeature.askzia.R.string.zd_ask_zia_no_data_message),
            false,
            TextAlign.Center
        )

        /**
         * Declared as returning EmptyViewData? but this body always returns an instance, with the
         * folder-empty text as title and an empty message.
         */
        fun moveToFolderEmptyViewData(context: Context): EmptyViewData? {

           return  EmptyViewData(R.drawable.folder_empty_view_icon,
                Objects.requireNonNull(context.getString(R.string.folder_empty_error_message)),
               ""

            )



        }
    }
}
