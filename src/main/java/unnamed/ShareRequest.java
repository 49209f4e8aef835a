/*
 * Holds the fields of a share request for views and serializes them into one JSON object string.
 * The full constructor null-checks the group, permission and column lists. The mask constructor
 * fills defaults for selected arguments and always leaves both invite flags false and the mail
 * text empty. toJson can drop the view list and mail fields, writes each email, group and column
 * list only when it has entries, and always adds the permissions, encoded through JsonConfig.json.
 */
package unnamed;

import com.zoho.zdcore.share.datamodals.ViewPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

public final class ShareRequest {
    public final List columns;
    public final List drillColumns;
    public final String mailMessage;
    public final String mailSubject;
    public final List vudColumns;
    public final List viewIds;
    public final List emailIds;
    public final List groupIds;
    public final ViewPermissions permissions;
    public final boolean inviteMail;
    public final boolean inviteMailCC;

    public ShareRequest(List viewIds, List emailIds, List groupIds, ViewPermissions permissions, List vudColumns, List drillColumns, List columns, boolean inviteMail, boolean inviteMailCC, String mailSubject, String mailMessage) {
        // getClass throws NullPointerException for a null argument; viewIds, emailIds, mailSubject
        // and mailMessage are not checked here.
        groupIds.getClass();
        permissions.getClass();
        vudColumns.getClass();
        drillColumns.getClass();
        columns.getClass();
        this.viewIds = viewIds;
        this.emailIds = emailIds;
        this.groupIds = groupIds;
        this.permissions = permissions;
        this.vudColumns = vudColumns;
        this.drillColumns = drillColumns;
        this.columns = columns;
        this.inviteMail = inviteMail;
        this.inviteMailCC = inviteMailCC;
        this.mailSubject = mailSubject;
        this.mailMessage = mailMessage;
    }

    public final String toJson(boolean excludeViewAndMail) {
        JsonMapBuilder jsonMapBuilder = new JsonMapBuilder();
        // With excludeViewAndMail false, viewIds is written even when empty, unlike the other
        // lists.
        if (!excludeViewAndMail) {
            List list = this.viewIds;
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each element is cast to String, so a list holding any other type throws
                // ClassCastException.
                arrayList.add(JsonElementKt.JsonPrimitive((String) it.next()));
            }
            jsonMapBuilder.put("viewIds", new JsonArray(arrayList));
        }
        List list2 = this.emailIds;
        if (!((Collection) list2).isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(JsonElementKt.JsonPrimitive((String) it2.next()));
            }
            jsonMapBuilder.put("emailIds", new JsonArray(arrayList2));
        }
        List list3 = this.groupIds;
        if (!((Collection) list3).isEmpty()) {
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
                arrayList3.add(JsonElementKt.JsonPrimitive((String) it3.next()));
            }
            jsonMapBuilder.put("groupIds", new JsonArray(arrayList3));
        }
        // Column lists go through buildColumnsJson and are left out entirely when empty.
        if (!((Collection) this.vudColumns).isEmpty()) {
            jsonMapBuilder.put("vudColumns", DashboardLayoutUtilsKt.buildColumnsJson(this.vudColumns));
        }
        if (!((Collection) this.drillColumns).isEmpty()) {
            jsonMapBuilder.put("drillColumns", DashboardLayoutUtilsKt.buildColumnsJson(this.drillColumns));
        }
        if (!((Collection) this.columns).isEmpty()) {
            jsonMapBuilder.put("columns", DashboardLayoutUtilsKt.buildColumnsJson(this.columns));
        }
        // These four mail fields travel only with viewIds; for example toJson(true) on a request
        // with one email and no groups or columns gives just emailIds and permissions.
        if (!excludeViewAndMail) {
            jsonMapBuilder.put("inviteMail", JsonElementKt.JsonPrimitive(this.inviteMail));
            jsonMapBuilder.put("inviteMailCCMe", JsonElementKt.JsonPrimitive(this.inviteMailCC));
            jsonMapBuilder.put("mailSubject", JsonElementKt.JsonPrimitive(this.mailSubject));
            jsonMapBuilder.put("mailMessage", JsonElementKt.JsonPrimitive(this.mailMessage));
        }
        Json jsonFormat = JsonConfig.json;
        jsonFormat.getClass();
        // Permissions are always written, using the ViewPermissions serializer on the shared
        // JsonConfig.json instance.
        jsonMapBuilder.put("permissions", jsonFormat.encodeToJsonElement(ViewPermissions.Companion.serializer(), this.permissions));
        return jsonMapBuilder.build().toString();
    }

    // Bits of defaultsMask select default values for the optional arguments.
    public ShareRequest(List viewIds, List emailIds, ArrayList groupIds, ViewPermissions permissions, List vudColumns, List drillColumns, List columns, int defaultsMask) {
        // For example mask 0x0C (bits 4 and 8) replaces groupIds with an empty list and
        // permissions with a new ViewPermissions but keeps the passed column lists. Bits 1 and 2
        // are not read, so viewIds and emailIds are always used as given.
        this(viewIds, emailIds, (defaultsMask & 4) != 0 ? EmptyList.INSTANCE : groupIds, (defaultsMask & 8) != 0 ? new ViewPermissions() : permissions, (defaultsMask & 0x10) != 0 ? EmptyList.INSTANCE : vudColumns,
                (defaultsMask & 0x20) != 0 ? EmptyList.INSTANCE : drillColumns, (defaultsMask & 0x40) != 0 ? EmptyList.INSTANCE : columns, false, false, "", "");
    }
}
