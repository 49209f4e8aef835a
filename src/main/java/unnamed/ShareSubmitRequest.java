package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Request body for sharing views. toJson writes only the lists that are not empty.
 */
public final class ShareSubmitRequest {

    public final List viewIds;
    public final List emailIds;
    public final List groupIds;
    public final SharePermissionSet permissions;
    public final List vudColumns;
    public final List drillColumns;
    public final List columns;
    public final boolean inviteMail;
    public final boolean inviteMailCcMe;
    public final String mailSubject;
    public final String mailMessage;

    /**
     * Each bit in defaultsMask replaces one argument: 4 sets groupIds to empty, 8 sets permissions
     * to new SharePermissionSet(32767, false), 128 and 256 set the two invite flags to false, and
     * 512 and 1024 set the subject and message to "". Other bits are ignored. For example, a mask
     * of 12 replaces groupIds and permissions.
     */
    public ShareSubmitRequest(List viewIds, List emailIds, List groupIds, SharePermissionSet permissions,
                              boolean inviteMail, boolean inviteMailCcMe, String mailSubject, String mailMessage,
                              int defaultsMask) {
        EmptyList empty = EmptyList.INSTANCE;

        if ((defaultsMask & 4) != 0) {
            groupIds = empty;
        }
        if ((defaultsMask & 8) != 0) {
            permissions = new SharePermissionSet(32767, false);
        }
        if ((defaultsMask & 128) != 0) {
            inviteMail = false;
        }
        if ((defaultsMask & 256) != 0) {
            inviteMailCcMe = false;
        }
        if ((defaultsMask & 512) != 0) {
            mailSubject = "";
        }
        if ((defaultsMask & 1024) !=0 ) {
            mailMessage = "";
        }

        // These checks run after the defaults are applied, so a masked argument may be passed as
        // null. groupIds is not checked.
        viewIds.getClass();
        emailIds.getClass();
        permissions.getClass();
        mailSubject.getClass();
        mailMessage.getClass();

        this.viewIds = viewIds;
        this.emailIds = emailIds;
        this.groupIds = groupIds;
        this.permissions = permissions;
        // All three column lists are the same empty list, so toJson never writes them.
        this.vudColumns = empty;
        this.drillColumns = this.vudColumns;
        this.columns = this.drillColumns;
        this.inviteMail = inviteMail;
        this.inviteMailCcMe = inviteMailCcMe;
        this.mailSubject = mailSubject;
        this.mailMessage = mailMessage;
    }

    /**
     * Every item must be a String, or the cast throws ClassCastException.
     */
    public static JsonArray stringsToJson(List list) {
        ArrayList result = new ArrayList<>();

        for (Object item : (Iterable) list) {
            JsonPrimitive element = JsonElementUtils.fromString((String) item);
            element.getClass();
            result.add(element);
        }

        return new JsonArray(result);
    }

    public static JsonArray numbersToJson(List list) {
        ArrayList result = new ArrayList<>();

        for (Object item : (Iterable) list) {
            // Any Number is accepted and converted with longValue, so 3.9 becomes 3.
            JsonPrimitive element = JsonElementUtils.fromLong((long) ((Number) item).longValue());
            element.getClass();
            result.add(element);
        }

        return new JsonArray(result);
    }

    /**
     * forV2 leaves out viewIds and the invite and mail fields. permissions is always written.
     */
    public final String toJson(boolean forV2) {
        JsonObjectBuilder builder = new JsonObjectBuilder();

        if (!forV2) {
            builder.put("viewIds", numbersToJson(this.viewIds));
        }

        List emailIds = this.emailIds;
        // An empty list is left out entirely rather than written as [].
        if (!((Collection) emailIds).isEmpty()) {
            builder.put("emailIds", stringsToJson(emailIds));
        }

        List groupIds = this.groupIds;
        if (!((Collection) groupIds).isEmpty()) {
            builder.put("groupIds", stringsToJson(groupIds));
        }

        List vudColumns = this.vudColumns;
        if (!((Collection) vudColumns).isEmpty()) {
            builder.put("vudColumns",
                    DashboardLayoutUtils.buildColumnsJson(vudColumns));
        }

        List drillColumns = this.drillColumns;
        if (!((Collection) drillColumns).isEmpty()) {
            builder.put("drillColumns",
                    DashboardLayoutUtils.buildColumnsJson(drillColumns));
        }

        List selectedColumns = this.columns;
        if (!((Collection) selectedColumns).isEmpty()) {
            builder.put("columns",
                    DashboardLayoutUtils.buildColumnsJson(selectedColumns));
        }

        if (!forV2) {
            TextUtils2.putFlag(this.inviteMail, builder, "inviteMail");
            TextUtils2.putFlag(this.inviteMailCcMe, builder, "inviteMailCCMe");
            builder.put("mailSubject",
                    JsonElementKt.JsonPrimitive(this.mailSubject));
            builder.put("mailMessage",
                    JsonElementKt.JsonPrimitive(this.mailMessage));
        }

        JsonCodec codec = AuthDefaults.json;
        codec.getClass();
        // permissions are encoded with the shared AuthDefaults codec and the SharePermissionSet
        // serializer.
        builder.put("permissions",
                codec.encode((Serializer) SharePermissionSet.Companion.serializer(), permissions));
        return builder.build().toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShareSubmitRequest) {
                ShareSubmitRequest info = (ShareSubmitRequest) other;
                // All eleven fields take part. hashCode mixes the same fields, each step using 31.
                if (this.viewIds.equals(info.viewIds) &&
                        this.emailIds.equals(info.emailIds) &&
                        this.groupIds.equals(info.groupIds) &&
                        this.permissions.equals(info.permissions) &&
                        this.vudColumns.equals(info.vudColumns) &&
                        this.drillColumns.equals(info.drillColumns) &&
                        this.columns.equals(info.columns) &&
                        this.inviteMail == info.inviteMail &&
                        this.inviteMailCcMe == info.inviteMailCcMe &&
                        this.mailSubject.equals(info.mailSubject) &&
                        this.mailMessage.equals(info.mailMessage)) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return TextUtils2.hashStringMixed(HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixHash(this.columns,
                HashUtil.mixHash(this.drillColumns,
                        HashUtil.mixHash(this.vudColumns,
                                (this.permissions.hashCode() +
                                        HashUtil.mixHash(this.groupIds,
                                                HashUtil.mixHash(this.emailIds,
                                                        this.viewIds.hashCode() * 31, 31),
                                                31)) * 31,
                                31),
                        31), 31),
                31, this.inviteMail), 31,
                this.inviteMailCcMe), 31, this.mailSubject) + this.mailMessage.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed name is ZDShareSubmitRequest, and the columns field is labelled
        // selectedColumns.
        builder.append("ZDShareSubmitRequest(viewIds=" + this.viewIds +
                ", emailIds=" + this.emailIds + ", groupIds=" + this.groupIds +
                ", permissions=" + this.permissions + ", vudColumns=");
        HashUtil.appendPair(builder, this.vudColumns, ", drillColumns=",
                this.drillColumns, ", selectedColumns=");
        builder.append(this.columns + ", inviteMail=" + this.inviteMail + ", inviteMailCcMe=");
        TextUtils2.appendBoolStrings(", mailSubject=", this.mailSubject, ", mailMessage=",
                builder, this.inviteMailCcMe);
        return StringBuilderUtils.appendTwo(builder, this.mailMessage, ")");
    }
}
