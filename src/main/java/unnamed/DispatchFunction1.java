/*
 * Holds thirty single-argument conversions and actions behind one Function1, picking one by the
 * kind passed to the constructor. Kinds 0 to 6 convert between packed 64-bit offsets and sizes,
 * four-sided measurements and small float vectors. Kinds 7 to 9 and 23 to 29 hand the argument to
 * helper functions. Kinds 10 to 19 pick a record field, negate an Integer, or null-check the
 * argument and return it or Unit. Kinds 20 to 22 read or clear the app_config table through a
 * SQLite connection. Every case runs inside one try, and any throwable it raises leaves through
 * rethrowUnchecked unchanged, so checked exceptions reach the caller without being declared or
 * wrapped.
 */
package unnamed;

import android.content.Intent;

import com.zoho.dashboards.common.WidgetDfsBitmapLoader;
import com.zoho.dashboards.common.ZDAppRouter;
import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter;
import com.zoho.dashboards.shareview.views.WhoCanAccessKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    /**
     * Fixed in the constructor, this decides which case invoke runs. Any value outside 0 to 28
     * falls to the default.
     */
    public final int getKind;

    public DispatchFunction1(int i) {
        this.getKind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // Shared by kinds 20 and 21, which both assign it before returning. It stays null when the
        // query finds no row.
        com.zoho.dashboards.database.AppConfigEntity appConfig2;
        try {
            // Unit.INSTANCE is the return value for the cases that run only for their side effect.
            Unit unit = Unit.INSTANCE;
            switch (this.getKind) {
                case 0:
                    // the high 32 bits hold the first coordinate, the low 32 bits the second
                    long offset = ((PackedOffset) p1).packedValue;
                    // Worked example: a packed value of 0x0000000300000005 gives coordinates 3 and
                    // 5. The low half is masked and then cast to int, so a low word of 0xFFFFFFFF
                    // becomes -1. The right shift is arithmetic, so a negative high word stays
                    // negative.
                    return new FloatVector2D((int) (offset >> 32), (int) (offset & 0xffffffffL));
                case 1:
                    FloatVector2D vector2D = (FloatVector2D) p1;
                    // Each float is rounded to the nearest int. The second is masked to 32 bits
                    // before the OR, because a negative int would otherwise sign-extend and
                    // overwrite the high half. For (2.4, -1.6), the rounded values 2 and -2 pack
                    // to 0x00000002FFFFFFFE, which kind 0 unpacks back to 2 and -2.
                    return new PackedOffset((long) Math.round(vector2D.v1) << 32 | Math.round(vector2D.v2) & 0xffffffffL);
                case 2:
                    long size = ((PackedSize) p1).packedValue;
                    // Unpacks a size the same way kind 0 unpacks an offset: width from the high 32
                    // bits and height from the low 32 bits.
                    return new FloatVector2D((int) (size >> 32), (int) (size & 0xffffffffL));
                case 3:
                    FloatVector2D vector2D2 = (FloatVector2D) p1;
                    // sizes are clamped to zero before packing
                    int roundedWidth = Math.round(vector2D2.v1);
                    int width = roundedWidth < 0 ? 0 : roundedWidth;
                    int roundedHeight = Math.round(vector2D2.v2);
                    int height = roundedHeight >= 0 ? roundedHeight : 0;
                    // Width goes to the high half and height to the low half, mirroring kind 2.
                    // Example: (-3.2, 7.6) rounds to -3 and 8, the width clamps to 0, and the
                    // packed value is 8.
                    return new PackedSize(height & 0xffffffffL | (long) width << 32);
                case 4:
                    Measurement2 measurement2 = (Measurement2) p1;
                    // Copies left, top, right and bottom into the vector's four slots in that
                    // order. Kind 5 reads them back in the same order, so the two round-trip.
                    return new FloatVector4D(measurement2.left, measurement2.top, measurement2.right, measurement2.bottom);
                case 5:
                    FloatVector4D vector4D = (FloatVector4D) p1;
                    return new Measurement2(vector4D.v1, vector4D.v2, vector4D.v3, vector4D.v4);
                case 6:
                    // Unwraps the single component of a one-dimensional vector.
                    return ((FloatVector1D) p1).v1;
                case 7:
                    return ViewUnderlyingDataPresenter.handleTableModal((com.zoho.zdcore.zdtable.modal.ZDTableModal) p1);
                case 8:
                    return WhoCanAccessKt.buildSharedUserLayout((ShareAccessRequest) p1);
                case 9:
                    return WidgetDfsBitmapLoader.decodeBitmapBytes((byte[]) p1);
                case 10:
                    // Kinds 10, 11 and 12 each return one field of the record, so instances with
                    // those kinds act as its first, second and third accessors.
                    return ((AppSettingsRecord) p1).first;
                case 11:
                    return ((AppSettingsRecord) p1).second;
                case 12:
                    return ((AppSettingsRecord) p1).third;
                case 13:
                    NullValueZuidHolder nullValueZuidHolder = (NullValueZuidHolder) p1;
                    // getClass() serves only to throw NullPointerException on a null argument. The
                    // argument itself is returned unchanged.
                    nullValueZuidHolder.getClass();
                    return nullValueZuidHolder;
                // Null-checks the receiver, then returns Unit without acting on it.
                case 14:
                    ((ScopeReceiver) p1).getClass();
                    return unit;
                case 15:
                    // Kinds 15 and 16 negate the same way. Unboxing a null throws
                    // NullPointerException. Integer.MIN_VALUE negates to itself because the result
                    // overflows.
                    return -((Integer) p1).intValue();
                case 16:
                    return -((Integer) p1).intValue();
                case 17:
                    ScopeReceiver scopeReceiver = (ScopeReceiver) p1;
                    scopeReceiver.getClass();
                    // Applies index 0 to the receiver after the null check; kind 18 applies the
                    // default instead.
                    ScopeReceivers.applyIndex(scopeReceiver, 0);
                    return unit;
                case 18:
                    ScopeReceiver scopeReceiver2 = (ScopeReceiver) p1;
                    scopeReceiver2.getClass();
                    ScopeReceivers.applyDefault(scopeReceiver2);
                    return unit;
                case 19:
                    // Only the cast runs. A value of another type throws ClassCastException, while
                    // null passes the cast and Unit is returned.
                    AskZiaMessageItem askZiaMessageItem = (AskZiaMessageItem) p1;
                    return unit;
                case 20:
                    final androidx.sqlite.SQLiteConnection sqliteJdbcDriver = (androidx.sqlite.SQLiteConnection) p1;
                    sqliteJdbcDriver.getClass();
                    // Looks up the configuration row whose id is 0, which is bound as the only
                    // parameter, at position 1.
                    androidx.sqlite.SQLiteStatement sqliteJdbcPreparedStatementCompileStatement = sqliteJdbcDriver.prepare("SELECT * FROM app_config WHERE id = ?");
                    try {
                        sqliteJdbcPreparedStatementCompileStatement.bindLong(1, 0L);
                        // Columns are resolved by name, so the table's column order does not
                        // matter. A missing column makes the lookup throw before any row is read.
                        int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "id");
                        int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "passcodeLock");
                        int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "sendDiagnosticData");
                        int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "sendCrash");
                        int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "sendStats");
                        int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "sendAsAnon");
                        int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "spotlightSearch");
                        int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "pushNotification");
                        int columnIndexOrThrow9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "screenshot");
                        int columnIndexOrThrow10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "useWithSiri");
                        int columnIndexOrThrow11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "defaultDashboard");
                        int columnIndexOrThrow12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "nightMode");
                        int columnIndexOrThrow13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "offline");
                        int columnIndexOrThrow14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "showDashWebView");
                        int columnIndexOrThrow15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement, "isDashWebViewEnabled");
                        // step() is called once, so at most the first matching row is mapped. If
                        // no row matches, the result is null.
                        if (sqliteJdbcPreparedStatementCompileStatement.step()) {
                            long j = sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow);
                            // Flag columns are stored as integers and read as true for any nonzero
                            // value.
                            boolean z = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow2)) != 0;
                            boolean z2 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow3)) != 0;
                            boolean z3 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow4)) != 0;
                            boolean z4 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow5)) != 0;
                            boolean z5 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow6)) != 0;
                            boolean z6 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow7)) != 0;
                            boolean z7 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow8)) != 0;
                            boolean z8 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow9)) != 0;
                            boolean z9 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow10)) != 0;
                            // id and defaultDashboard are the only two columns read as plain longs
                            // rather than flags.
                            long j2 = sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow11);
                            boolean z10 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow12)) != 0;
                            boolean z11 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow13)) != 0;
                            boolean z12 = ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow14)) != 0;
                            appConfig2 = new com.zoho.dashboards.database.AppConfigEntity(j, z, z2, z3, z4, z5, z6, z7, z8, z9, j2, z10, z11, z12, ((int) sqliteJdbcPreparedStatementCompileStatement.getLong(columnIndexOrThrow15)) != 0);
                        } else {
                            appConfig2 = null;
                        }
                        return appConfig2;
                    } finally {
                        // The statement is closed in finally, so it is released both on the return
                        // path and when reading a column throws.
                        sqliteJdbcPreparedStatementCompileStatement.close();
                    }
                case 21:
                    androidx.sqlite.SQLiteConnection sqliteJdbcDriver2 = (androidx.sqlite.SQLiteConnection) p1;
                    sqliteJdbcDriver2.getClass();
                    // Runs the same query, binding and row mapping as kind 20. Both return the
                    // configuration row for id 0, or null.
                    androidx.sqlite.SQLiteStatement sqliteJdbcPreparedStatementCompileStatement2 = sqliteJdbcDriver2.prepare("SELECT * FROM app_config WHERE id = ?");
                    try {
                        sqliteJdbcPreparedStatementCompileStatement2.bindLong(1, 0L);
                        int columnIndexOrThrow16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "id");
                        int columnIndexOrThrow17 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "passcodeLock");
                        int columnIndexOrThrow18 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "sendDiagnosticData");
                        int columnIndexOrThrow19 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "sendCrash");
                        int columnIndexOrThrow20 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "sendStats");
                        int columnIndexOrThrow21 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "sendAsAnon");
                        int columnIndexOrThrow22 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "spotlightSearch");
                        int columnIndexOrThrow23 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "pushNotification");
                        int columnIndexOrThrow24 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "screenshot");
                        int columnIndexOrThrow25 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "useWithSiri");
                        int columnIndexOrThrow26 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "defaultDashboard");
                        int columnIndexOrThrow27 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "nightMode");
                        int columnIndexOrThrow28 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "offline");
                        int columnIndexOrThrow29 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "showDashWebView");
                        int columnIndexOrThrow30 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteJdbcPreparedStatementCompileStatement2, "isDashWebViewEnabled");
                        if (sqliteJdbcPreparedStatementCompileStatement2.step()) {
                            long j3 = sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow16);
                            boolean z13 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow17)) != 0;
                            boolean z14 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow18)) != 0;
                            boolean z15 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow19)) != 0;
                            boolean z16 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow20)) != 0;
                            boolean z17 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow21)) != 0;
                            boolean z18 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow22)) != 0;
                            boolean z19 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow23)) != 0;
                            boolean z20 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow24)) != 0;
                            boolean z21 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow25)) != 0;
                            long j4 = sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow26);
                            boolean z22 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow27)) != 0;
                            boolean z23 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow28)) != 0;
                            boolean z24 = ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow29)) != 0;
                            appConfig2 = new com.zoho.dashboards.database.AppConfigEntity(j3, z13, z14, z15, z16, z17, z18, z19, z20, z21, j4, z22, z23, z24, ((int) sqliteJdbcPreparedStatementCompileStatement2.getLong(columnIndexOrThrow30)) != 0);
                        } else {
                            appConfig2 = null;
                        }
                        return appConfig2;
                    } finally {
                        sqliteJdbcPreparedStatementCompileStatement2.close();
                    }
                case 22:
                    androidx.sqlite.SQLiteConnection sqliteJdbcDriver3 = (androidx.sqlite.SQLiteConnection) p1;
                    sqliteJdbcDriver3.getClass();
                    // Removes every row of app_config, since there is no WHERE clause.
                    androidx.sqlite.SQLiteStatement sqliteJdbcPreparedStatementCompileStatement3 = sqliteJdbcDriver3.prepare("DELETE FROM app_config");
                    try {
                        // A single step executes the delete; there are no rows to read back.
                        sqliteJdbcPreparedStatementCompileStatement3.step();
                        return unit;
                    } finally {
                        sqliteJdbcPreparedStatementCompileStatement3.close();
                    }
                case 23:
                    // Kinds 23 to 25 pass the Intent to the router and return its result.
                    return ZDAppRouter.applyReportViewIntentNoOp((Intent) p1);
                case 24:
                    return ZDAppRouter.applyReportIntentNoOp((Intent) p1);
                case 25:
                    return ZDAppRouter.applyDashboardIntentNoOp((Intent) p1);
                case 26:
                    // Kinds 26 to 29 hand their argument to the ZDAskZiaActionEntriesKt helpers.
                    // Kind 27 takes a ViewType2, while the others take a ReportDraft.
                    return ZDAskZiaActionEntriesKt.ignoreActionItem((ReportDraft) p1);
                case 27:
                    return ZDAskZiaActionEntriesKt.filterTypeName((ViewType2) p1);
                case 28:
                    return ZDAskZiaActionEntriesKt.ignoreListEntry((ReportDraft) p1);
                default:
                    // Every kind outside 0 to 28 lands here, so a negative or too-large kind casts
                    // its argument to ReportDraft.
                    return ZDAskZiaActionEntriesKt.ignoreTestEntry((ReportDraft) p1);
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so this throw never runs. Writing it lets the
            // compiler see that this path ends.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable as is, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it checks nothing. The original throwable is
        // thrown with its own type and stack trace.
        throw (T) thrown;
    }
}
