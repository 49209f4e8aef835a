/*
 * A serializable notification record: many text, time and flag fields with defaults, a category
 * and actionType pair that resolveType maps to a sub-type, and a payload that buildPayload decodes
 * from payloadElement according to category. The no-argument constructor gives each final field
 * its default. The long constructor takes two presence masks, gives absent arguments the same
 * defaults, and takes present ones as passed. Because buildPayload reads category, actionType and
 * payloadElement, both constructors assign those before payload.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;
import com.zoho.zdcore.notification.NotificationSubType;
import com.zoho.zdcore.notification.NotificationType;

@Serializable
public final class NotificationItem {
    /**
     * Holder whose instance provides this class's serializer.
     */
    public static final SerializerHolder3 Companion = new SerializerHolder3();
    // One slot per property; only a few properties have a lazily created value.
    public static final Lazy[] lazyDelegates;
    /**
     * Unlike most text fields, label is mutable and can be reassigned after construction.
     */
    public String label;
    public final int typeId;
    public final String title;
    public final String subtitle;
    public final String name;
    public final String description;
    public final String url;
    public final String iconUrl;
    public final String email;
    public final String phone;
    public final String address;
    public final String city;
    public final String state;
    public final String zipCode;
    public final String country;
    public final com.zoho.zdcore.notification.NotificationType category;
    public final String message;
    public final int actionType;
    public final String actionName;
    public final String actorName;
    public final List members;
    public final String orgName;
    public final String workspaceName;
    public final String reportName;
    public final String dashboardName;
    public final String viewName;
    public final String ownerName;
    public final String ownerEmail;
    public final NotificationBase payload;
    public final int payloadVersion;
    public final String extra;
    /**
     * The fields from count to payloadElement are non-final. The no-argument constructor never
     * sets them, so they keep Java defaults: 0, false, or null for token, attachments, actorUrl
     * and payloadElement.
     */
    public int count;
    public boolean read;
    public long createdTime;
    public long modifiedTime;
    public boolean starred;
    public boolean archived;
    public long expiryTime;
    public String token;
    public boolean sticky;
    public long lastSeenTime;
    public long readTime;
    public boolean dismissed;
    public ArrayList attachments;
    public String actorUrl;
    public int userCount;
    /**
     * Raw element whose toString text buildPayload decodes; when it is null, "{}" is decoded
     * instead.
     */
    public kotlinx.serialization.json.c payloadElement;

    static {
        // PUBLICATION mode lets concurrent first accesses each run the initializer while only the
        // first returned value is kept. Of the 47 slots, only indices 21, 29, 34 and 44 hold
        // lazies, built from LazyValueFactory ids 26 to 29; the rest are null.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazyDelegates = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, LazyKt.lazy(mode, new LazyValueFactory(26)), null, null, null,
                null, null, null, null, LazyKt.lazy(mode, new LazyValueFactory(27)), null, null, null, null,
                LazyKt.lazy(mode, new LazyValueFactory(28)), null, null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, new LazyValueFactory(29)), null, null};
    }

    /**
     * Strings default to "", typeId, actionType and payloadVersion to -1, category to None and
     * members to an empty list. These match the long constructor's defaults for absent arguments.
     */
    public NotificationItem() {
        this.label = "";
        this.typeId = -1;
        this.title = "";
        this.subtitle = "";
        this.name = "";
        this.description = "";
        this.url = "";
        this.iconUrl = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.city = "";
        this.state = "";
        this.zipCode = "";
        this.country = "";
        this.category = com.zoho.zdcore.notification.NotificationType.None;
        this.message = "";
        this.actionType = -1;
        this.actionName = "";
        this.actorName = "";
        this.members = EmptyList.INSTANCE;
        this.orgName = "";
        this.workspaceName = "";
        this.reportName = "";
        this.dashboardName = "";
        this.viewName = "";
        this.ownerName = "";
        this.ownerEmail = "";
        // Must stay after category and actionType are assigned, since buildPayload reads both;
        // payloadElement is still null here, so any decoded payload comes from "{}".
        this.payload = buildPayload();
        this.payloadVersion = -1;
        this.extra = "";
    }

    /**
     * Bit k of i marks the k-th of the first 32 properties present, in this order: label, count,
     * typeId, title and so on; i2 covers the remaining 15. For example, i equal to 9 (bits 1 and
     * 8) takes label and title from the arguments and defaults the rest of the first group. The
     * argument order differs from the field declaration order.
     */
    public NotificationItem(int i, int i2, String str, int i3, int i4, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, boolean z, long j, long j2, String str10, String str11, String str12, String str13, String str14, boolean z2, boolean z3, com.zoho.zdcore.notification.NotificationType category, long j3, String str15, boolean z4, long j4, long j5, String str16, boolean z5, ArrayList arrayList, int i5, String str17, String str18, String str19, List list, int i6, String str20, String str21, String str22, String str23, String str24, String str25, String str26, kotlinx.serialization.json.c cVar, NotificationBase notificationPayload, int i7, String str27) {
        if ((i & 1) == 0) {
            this.label = "";
        } else {
            this.label = str;
        }
        if ((i & 2) == 0) {
            this.count = 0;
        } else {
            this.count = i3;
        }
        if ((i & 4) == 0) {
            this.typeId = -1;
        } else {
            this.typeId = i4;
        }
        if ((i & 8) == 0) {
            this.title = "";
        } else {
            this.title = str2;
        }
        if ((i & 16) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = str3;
        }
        if ((i & 32) == 0) {
            this.name = "";
        } else {
            this.name = str4;
        }
        if ((i & 64) == 0) {
            this.description = "";
        } else {
            this.description = str5;
        }
        if ((i & 128) == 0) {
            this.url = "";
        } else {
            this.url = str6;
        }
        if ((i & 256) == 0) {
            this.iconUrl = "";
        } else {
            this.iconUrl = str7;
        }
        if ((i & 512) == 0) {
            this.email = "";
        } else {
            this.email = str8;
        }
        if ((i & 1024) == 0) {
            this.phone = "";
        } else {
            this.phone = str9;
        }
        if ((i & 2048) == 0) {
            this.read = false;
        } else {
            this.read = z;
        }
        if ((i & 4096) == 0) {
            this.createdTime = 0L;
        } else {
            this.createdTime = j;
        }
        if ((i & 8192) == 0) {
            this.modifiedTime = 0L;
        } else {
            this.modifiedTime = j2;
        }
        if ((i & 16384) == 0) {
            this.address = "";
        } else {
            this.address = str10;
        }
        if ((32768 & i) == 0) {
            this.city = "";
        } else {
            this.city = str11;
        }
        if ((65536 & i) == 0) {
            this.state = "";
        } else {
            this.state = str12;
        }
        if ((131072 & i) == 0) {
            this.zipCode = "";
        } else {
            this.zipCode = str13;
        }
        if ((262144 & i) == 0) {
            this.country = "";
        } else {
            this.country = str14;
        }
        if ((524288 & i) == 0) {
            this.starred = false;
        } else {
            this.starred = z2;
        }
        if ((1048576 & i) == 0) {
            this.archived = false;
        } else {
            this.archived = z3;
        }
        if ((2097152 & i) == 0) {
            this.category = com.zoho.zdcore.notification.NotificationType.None;
        } else {
            this.category = category;
        }
        if ((4194304 & i) == 0) {
            this.expiryTime = 0L;
        } else {
            this.expiryTime = j3;
        }
        if ((8388608 & i) == 0) {
            // Unlike the other strings, an absent token is null rather than "".
            this.token = null;
        } else {
            this.token = str15;
        }
        if ((16777216 & i) == 0) {
            this.sticky = false;
        } else {
            this.sticky = z4;
        }
        if ((33554432 & i) == 0) {
            this.lastSeenTime = 0L;
        } else {
            this.lastSeenTime = j4;
        }
        if ((67108864 & i) == 0) {
            this.readTime = 0L;
        } else {
            this.readTime = j5;
        }
        if ((134217728 & i) == 0) {
            this.message = "";
        } else {
            this.message = str16;
        }
        if ((268435456 & i) == 0) {
            this.dismissed = false;
        } else {
            this.dismissed = z5;
        }
        if ((536870912 & i) == 0) {
            this.attachments = null;
        } else {
            this.attachments = arrayList;
        }
        if ((1073741824 & i) == 0) {
            this.actionType = -1;
        } else {
            this.actionType = i5;
        }
        // Integer.MIN_VALUE is bit 31, the sign bit, and is the last flag of the first mask.
        if ((Integer.MIN_VALUE & i) == 0) {
            this.actionName = "";
        } else {
            this.actionName = str17;
        }
        // From here on, presence bits come from the second mask i2.
        if ((i2 & 1) == 0) {
            this.actorName = "";
        } else {
            this.actorName = str18;
        }
        if ((i2 & 2) == 0) {
            this.actorUrl = null;
        } else {
            this.actorUrl = str19;
        }
        if ((i2 & 4) == 0) {
            this.members = EmptyList.INSTANCE;
        } else {
            this.members = list;
        }
        if ((i2 & 8) == 0) {
            this.userCount = 0;
        } else {
            this.userCount = i6;
        }
        if ((i2 & 16) == 0) {
            this.orgName = "";
        } else {
            this.orgName = str20;
        }
        if ((i2 & 32) == 0) {
            this.workspaceName = "";
        } else {
            this.workspaceName = str21;
        }
        if ((i2 & 64) == 0) {
            this.reportName = "";
        } else {
            this.reportName = str22;
        }
        if ((i2 & 128) == 0) {
            this.dashboardName = "";
        } else {
            this.dashboardName = str23;
        }
        if ((i2 & 256) == 0) {
            this.viewName = "";
        } else {
            this.viewName = str24;
        }
        if ((i2 & 512) == 0) {
            this.ownerName = "";
        } else {
            this.ownerName = str25;
        }
        if ((i2 & 1024) == 0) {
            this.ownerEmail = "";
        } else {
            this.ownerEmail = str26;
        }
        if ((i2 & 2048) == 0) {
            this.payloadElement = null;
        } else {
            this.payloadElement = cVar;
        }
        // When the payload is absent, it is decoded now; category, actionType and payloadElement
        // from this same call are already assigned above.
        if ((i2 & 4096) == 0) {
            this.payload = buildPayload();
        } else {
            this.payload = notificationPayload;
        }
        if ((i2 & 8192) == 0) {
            this.payloadVersion = -1;
        } else {
            this.payloadVersion = i7;
        }
        if ((i2 & 16384) == 0) {
            this.extra = "";
        } else {
            this.extra = str27;
        }
    }

    /**
     * Maps the category's enum ordinal plus actionType to a NotificationSubType, and returns None for
     * any unmatched pair. Because it uses ordinals, reordering the NotificationCategory constants
     * silently changes every mapping. Note that code ranges differ per category: ordinal 9 uses
     * 10–11, ordinal 13 starts at 0, and ordinal 14 covers 5–15.
     */
    public final NotificationSubType resolveType() {
        int actionType = this.actionType;
        // Only ordinals 1, 3, 4, 5, 9, 10, 13 and 14 have mappings; any other ordinal gives None.
        // For example, ordinal 4 with actionType 2 gives COMMENT_AT_MENTION.
        switch (this.category.ordinal()) {
            case 1:
                switch (actionType) {
                    case 1:
                        return NotificationSubType.GROUPMEMBER_ADDED;
                    case 2:
                        return NotificationSubType.GROUPMEMBER_REMOVED;
                    default:
                        return NotificationSubType.None;
                }
            case 3:
                switch (actionType) {
                    case 1:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT;
                    case 2:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT;
                    case 3:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT;
                    case 4:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ODATA_IMPORT;
                    case 5:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS;
                    case 6:
                        return NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT;
                    case 7:
                        return NotificationSubType.EXPORT_SCHEDULE;
                    case 8:
                        return NotificationSubType.DATALAKETBL_IMPORT;
                    case 9:
                        return NotificationSubType.MULTISHEET_IMPORT;
                    default:
                        return NotificationSubType.None;
                }
            case 4:
                switch (actionType) {
                    case 1:
                        return NotificationSubType.COMMENT_MESSAGE;
                    case 2:
                        return NotificationSubType.COMMENT_AT_MENTION;
                    case 3:
                        return NotificationSubType.COMMENT_LIKE;
                    case 4:
                        return NotificationSubType.COMMENT_REPLY;
                    case 5:
                        return NotificationSubType.COMMENT_SHARED_REPORT;
                    case 6:
                        return NotificationSubType.COMMENT_ATTACHMENT;
                    default:
                        return NotificationSubType.None;
                }
            case 5:
                switch (actionType) {
                    case 1:
                        return NotificationSubType.AA_ADDED_USER;
                    case 2:
                        return NotificationSubType.AA_REMOVED_USER;
                    case 3:
                        return NotificationSubType.AA_CREATED_DATABASE;
                    case 4:
                        return NotificationSubType.AA_REMOVED_DATABASE;
                    case 5:
                        return NotificationSubType.AA_ACCOUNTTAKEOVER;
                    case 6:
                        return NotificationSubType.AA_JOINORG_INVITEUSER;
                    case 7:
                        return NotificationSubType.AA_REMINDER_SHARE_FOR_USER;
                    default:
                        return NotificationSubType.None;
                }
            case 9:
                switch (actionType) {
                    case 10:
                        return NotificationSubType.WSADMIN_ADDED;
                    case 11:
                        return NotificationSubType.WSADMIN_REMOVED;
                    default:
                        return NotificationSubType.None;
                }
            case 10:
                switch (actionType) {
                    case 1:
                        return NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS;
                    case 2:
                        return NotificationSubType.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE;
                    case 3:
                        return NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE;
                    case 4:
                        return NotificationSubType.ZRGENERICNOTIFICATION_TYPE_TEMPLATEIMPORT;
                    default:
                        // For ordinal 10, codes 1 to 4 match first and 16 or 17 are tried only
                        // after those miss, so codes 5 to 15 give None.
                        switch (actionType) {
                            case 16:
                                return NotificationSubType.MIGRATION_EXPORT;
                            case 17:
                                return NotificationSubType.MIGRATION_IMPORT;
                            default:
                                return NotificationSubType.None;
                        }
                }
            case 13:
                switch (actionType) {
                    // Here 0 is a valid code; the -1 default set by both constructors falls to
                    // None in every branch.
                    case 0:
                        return NotificationSubType.SYNC_SUCCESS;
                    case 1:
                        return NotificationSubType.SYNC_FAILURE;
                    case 2:
                        return NotificationSubType.SYNC_WARNING;
                    case 3:
                        return NotificationSubType.SYNC_DISABLED;
                    case 4:
                        return NotificationSubType.INITIALFETCH_SUCCESS;
                    case 5:
                        return NotificationSubType.INITIALFETCH_FAILED;
                    default:
                        return NotificationSubType.None;
                }
            case 14:
                switch (actionType) {
                    case 5:
                        return NotificationSubType.MA_CHANGEROLE_USER;
                    case 6:
                        return NotificationSubType.MA_CHANGEROLE_ORGADMIN;
                    case 7:
                        return NotificationSubType.MA_CHANGEROLE_VIEWER;
                    case 8:
                        return NotificationSubType.MA_ADDUSER;
                    case 9:
                        return NotificationSubType.MA_ADDVIEWER;
                    case 10:
                        return NotificationSubType.MA_REMOVEUSER;
                    case 11:
                        return NotificationSubType.MA_ADDORGADMIN;
                    case 12:
                        return NotificationSubType.MA_WS_ADDUSER;
                    case 13:
                        return NotificationSubType.MA_WS_ADMIN;
                    case 14:
                        return NotificationSubType.MA_WS_CUSTOMROLE;
                    case 15:
                        return NotificationSubType.MA_CUSTOM_ROLE;
                    default:
                        return NotificationSubType.None;
                }
            default:
                return NotificationSubType.None;
        }
    }

    /**
     * Picks a serializer by category ordinal and decodes the raw element's toString text with the
     * shared codec. A null element decodes "{}", so every payload field takes its serializer
     * default. Ordinals without a case return null, so payload may be null. Nothing here catches a
     * decoding failure, so one raised during construction escapes the constructor.
     */
    public final NotificationBase buildPayload() {
        String string;
        kotlinx.serialization.json.c it = this.payloadElement;
        switch (this.category.ordinal()) {
            case 3:
                // Each case repeats the same text-or-"{}" step; only the serializer passed to
                // decode differs.
                Json jsonCodec = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec.decode(SchedulePayload.Companion.serializer(), string);
            case 4:
                Json jsonCodec2 = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec2.decode(CommentPayload.Companion.serializer(), string);
            case 5:
                // Ordinal 5 is the only case where the payload type also depends on actionType.
                // resolveType yields AA_REMINDER_SHARE_FOR_USER only for actionType 7, which uses
                // the share-reminder payload; every other action type, matched or not, uses the
                // account-activity payload.
                if (resolveType() == NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
                    Json jsonCodec3 = AuthDefaults.jsonCodec;
                    if (it != null) {
                        string = it.toString();
                    } else {
                        string = "{}";
                    }
                    return (NotificationBase) jsonCodec3.decode(ShareReminderPayload.Companion.serializer(), string);
                }
                Json jsonCodec4 = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec4.decode(AccountActivityPayload.Companion.serializer(), string);
            case 10:
                Json jsonCodec5 = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec5.decode(MigrationMeta.Companion.serializer(), string);
            case 13:
                Json jsonCodec6 = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec6.decode(SyncPayload.Companion.serializer(), string);
            case 14:
                Json jsonCodec7 = AuthDefaults.jsonCodec;
                if (it != null) {
                    string = it.toString();
                } else {
                    string = "{}";
                }
                return (NotificationBase) jsonCodec7.decode(MemberActionPayload.Companion.serializer(), string);
            default:
                return null;
        }
    }
}
