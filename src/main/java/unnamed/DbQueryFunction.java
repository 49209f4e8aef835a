/*
 * Packs many one-argument callbacks into one Function1 whose switching_field picks the behavior
 * when invoke runs. Three cases do SQLite work on a passed connection: clearing isDefault on
 * non-gallery workspaces, reading every non-gallery workspace into WorkspaceEntity2 objects, and
 * reading at most one user_data row into AccountInfo. Other cases forward screen events to
 * workspace-screen handlers, turn JSON elements or token items into strings, build transitions
 * from sibling instances that pass through or negate integers, return transition singletons, or
 * configure DiagnosticRequest objects. Whatever a case throws leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Each instance is fixed to one case by its constructor, and the argument passed to invoke must
 * have the type that case casts to, or a ClassCastException follows.
 */
public final class DbQueryFunction implements Function1 {
   /**
    * Any value not listed, including negatives and values above 25, reaches the default branch,
    * which does the same as case 25.
    */
   public final int switching_field;

   @Override
   public final Object invoke(Object p) {
      // The try covers every case, so statement failures and handler exceptions alike go through
      // sneakyThrow.
      try {
         // Cases that only have side effects return this Unit.
         Unit unit = Unit.INSTANCE;
         switch (this.switching_field) {
            case 0: {
               SQLiteConnection db = (SQLiteConnection)p;
               // The WHERE clause limits the update to rows with isGallery = 0, so gallery
               // workspaces keep their isDefault value.
               SQLiteStatement statement = db.prepare("UPDATE workspaces SET isDefault = 0 WHERE isGallery = 0");
               try {
                  // One step runs the whole update, and the finally block closes the statement
                  // even when step throws.
                  statement.step();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 1: {
               SQLiteConnection db = (SQLiteConnection)p;
               // Every column is selected so the lookups below can find all twenty names;
               // getColumnIndexOrThrow fails if any is missing.
               SQLiteStatement statement = db.prepare("SELECT * FROM workspaces WHERE isGallery = 0");
               ArrayList workspaces;
               try {
                  // Column indexes are resolved once before the loop and reused for every row.
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int orgIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orgId");
                  int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                  int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                  int createdByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdBy");
                  int modifiedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedBy");
                  int isSharedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isShared");
                  int isFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                  int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                  int modifiedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                  int lastAccessedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessedTime");
                  int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                  int isUserPhotoExistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUserPhotoExist");
                  int sharedByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sharedBy");
                  int lastUpdatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdatedAt");
                  int departmentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "department");
                  int connectorNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectorName");
                  int defaultViewIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "defaultView");
                  int isGalleryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isGallery");
                  int isDefaultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDefault");
                  // The list is created before the first step, so a query with no matching rows
                  // returns an empty list, not null.
                  workspaces = new ArrayList<>();

                  // Each step moves to the next row and returns false once the rows run out.
                  while(statement.step()) {
                     long id = statement.getLong(idIndex);
                     long orgId = statement.getLong(orgIdIndex);
                     // Unlike description and the other nullable text columns, name is read
                     // without an isNull check.
                     String name = statement.getText(nameIndex);
                     String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                     String createdBy = statement.isNull(createdByIndex) ? null : statement.getText(createdByIndex);
                     String modifiedBy;
                     if (statement.isNull(modifiedByIndex)) {
                        modifiedBy = null;
                     } else {
                        modifiedBy = statement.getText(modifiedByIndex);
                     }
                     // Flag columns are stored as integers, and any nonzero value reads as true,
                     // e.g. 2 gives true and 0 gives false.
                     boolean isShared = (int)statement.getLong(isSharedIndex) != 0;
                     boolean isFavorite = (int)statement.getLong(isFavoriteIndex) != 0;
                     long createdTime = statement.getLong(createdTimeIndex);
                     long modifiedTime = statement.getLong(modifiedTimeIndex);
                     // Nullable integer columns become boxed Long values, so SQL NULL stays null
                     // instead of turning into 0.
                     Long lastAccessedTime = statement.isNull(lastAccessedTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessedTimeIndex));
                     Long zuid = statement.isNull(zuidIndex) ? null : Long.valueOf(statement.getLong(zuidIndex));
                     boolean isUserPhotoExist = (int)statement.getLong(isUserPhotoExistIndex) != 0;
                     String sharedBy = statement.isNull(sharedByIndex) ? null : statement.getText(sharedByIndex);
                     long lastUpdatedAt = statement.getLong(lastUpdatedAtIndex);
                     String department = statement.isNull(departmentIndex) ? null : statement.getText(departmentIndex);
                     String connectorName = statement.isNull(connectorNameIndex) ? null : statement.getText(connectorNameIndex);
                     String defaultView;
                     if (statement.isNull(defaultViewIndex)) {
                        defaultView = null;
                     } else {
                        defaultView = statement.getText(defaultViewIndex);
                     }
                     boolean isGallery = (int)statement.getLong(isGalleryIndex) != 0;
                     boolean isDefault = (int)statement.getLong(isDefaultIndex) != 0;
                     // The arguments follow the order of the WorkspaceEntity2 constructor's twenty
                     // parameters.
                     workspaces.add(new WorkspaceEntity2(id, orgId, name, description, createdBy, modifiedBy, isShared, isFavorite, createdTime, modifiedTime, lastAccessedTime, zuid, isUserPhotoExist, sharedBy, lastUpdatedAt, department, connectorName, defaultView, isGallery, isDefault));
                  }
               } finally {
                  // The statement is closed on both normal exit and failure before the list is
                  // returned.
                  statement.close();
               }
               return workspaces;
            }
            // Cases 2 to 7 cast the argument to the handler's parameter type and return whatever
            // that ZDWorkspaceScreenKt function returns.
            case 2:
               return ZDWorkspaceScreenKt.noOpSortOrder((SortOption)p);
            case 3:
               return ZDWorkspaceScreenKt.onScreenEvent((ReportDeletedEvent)p);
            case 4:
               return ZDWorkspaceScreenKt.acceptScreenEvent((WorkspaceScreenEvent)p);
            case 5:
               return ZDWorkspaceScreenKt.acceptFolderItem((ZDWorkspaceMeta)p);
            case 6:
               return ZDWorkspaceScreenKt.noOpSheetAction((ZDFolderOpsSheet)p);
            case 7:
               return ZDWorkspaceScreenKt.noOpSortPreview((SortOption)p);
            case 8: {
               // A primitive with content yields that content; anything else falls back to the
               // element's JSON text, e.g. the JSON string "abc" gives abc without quotes, while
               // JSON null gives the text null.
               JsonElement element = (JsonElement)p;
               JsonPrimitive primitive;
               if (element instanceof JsonPrimitive) {
                  primitive = (JsonPrimitive)element;
               } else {
                  primitive = null;
               }
               String text;
               if (primitive != null) {
                  text = primitive.getContentOrNull();
                  if (text != null) {
                     return text;
                  }
               }
               text = element.toString();
               return text;
            }
            // Cases 9 and 10 behave the same and return the item's token field.
            case 9:
               return ((TokenItem)p).token;
            case 10:
               return ((TokenItem)p).token;
            case 11: {
               // Because of LIMIT 1, at most one row is read, and an empty table gives a null
               // result.
               SQLiteStatement statement = ((SQLiteConnection)p).prepare("SELECT * FROM user_data LIMIT 1");
               AccountInfo accountInfo;
               try {
                  int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                  int primaryEmailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primaryEmail");
                  int lastNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastName");
                  int firstNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstName");
                  int genderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gender");
                  int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "displayName");
                  int locationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location");
                  int timezoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone");
                  int accountsUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountsUrl");
                  int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                  int profileUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileUrl");
                  // Only one step is taken, so only the first row can be mapped.
                  if (statement.step()) {
                     String zuid = statement.isNull(zuidIndex) ? null : statement.getText(zuidIndex);
                     String primaryEmail = statement.isNull(primaryEmailIndex) ? null : statement.getText(primaryEmailIndex);
                     String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
                     String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
                     String gender = statement.isNull(genderIndex) ? null : statement.getText(genderIndex);
                     String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                     String location = statement.isNull(locationIndex) ? null : statement.getText(locationIndex);
                     String timezone = statement.isNull(timezoneIndex) ? null : statement.getText(timezoneIndex);
                     String accountsUrl = statement.isNull(accountsUrlIndex) ? null : statement.getText(accountsUrlIndex);
                     // appVersion has no isNull check and is narrowed from long to int.
                     int appVersion = (int)statement.getLong(appVersionIndex);
                     String profileUrl = statement.isNull(profileUrlIndex) ? null : statement.getText(profileUrlIndex);
                     accountInfo = new AccountInfo(zuid, primaryEmail, lastName, firstName, gender, displayName, location, timezone, accountsUrl, appVersion, profileUrl);
                  } else {
                     accountInfo = null;
                  }
               } finally {
                  statement.close();
               }
               return accountInfo;
            }
            case 12:
               // Cases 12 to 15 each pass a new sibling instance as the integer mapping: case 16
               // returns the value unchanged, while 17 and 18 negate it, e.g. 40 becomes -40.
               return TransitionBuilders.defaultTransition(new DbQueryFunction(16));
            case 13:
               return TransitionBuilders.defaultFadeTransition(new DbQueryFunction(18));
            case 14:
               return TransitionBuilders.defaultTransition(new DbQueryFunction(17));
            case 15:
               return TransitionBuilders.defaultFadeTransition(new DbQueryFunction(16));
            case 16:
               return (Integer)p;
            case 17:
               // Negation overflows for Integer.MIN_VALUE, which comes back unchanged.
               return -((Integer)p).intValue();
            case 18:
               return -((Integer)p).intValue();
            case 19: {
               // Cases 19, 25 and the default set the same three fields and differ only in tag:
               // diagnose_error here, diagnose_loading for the other two.
               DiagnosticRequest request = (DiagnosticRequest)p;
               request.setTag("diagnose_error");
               request.retryLimit = -1;
               request.reportEnabled = true;
               request.cacheEnabled = false;
               return unit;
            }
            case 20:
               // Cases 20 and 22 return the same enter singleton, and cases 21 and 23 the same
               // exit singleton.
               return EnterTransitionData.INSTANCE;
            case 21:
               return ExitTransitionData.INSTANCE;
            case 22:
               return EnterTransitionData.INSTANCE;
            case 23:
               return ExitTransitionData.INSTANCE;
            // Case 24 changes only the request's active flag.
            case 24:
               ((DiagnosticRequest)p).active = true;
               return unit;
            case 25: {
               DiagnosticRequest request = (DiagnosticRequest)p;
               request.setTag("diagnose_loading");
               request.retryLimit = -1;
               request.reportEnabled = true;
               request.cacheEnabled = false;
               return unit;
            }
            default: {
               DiagnosticRequest request = (DiagnosticRequest)p;
               request.setTag("diagnose_loading");
               request.retryLimit = -1;
               request.reportEnabled = true;
               request.cacheEnabled = false;
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // The caught throwable is thrown again as the same object, with its original type, not
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions from the statement calls without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
      // RuntimeException return type exists only so callers can write throw and the method
      // type-checks.
      throw (T)thrown;
   }

   /**
    * The switching_field value chooses the case for every later invoke.
    */
   public DbQueryFunction(int switching_field) {
      this.switching_field = switching_field;
   }
}
