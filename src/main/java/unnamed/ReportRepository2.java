/*
 * Runs report-table writes against the GalleryStore's db and returns results in suspending style:
 * either the coroutine suspension marker or Unit. deleteFavoritesExcept builds its SQL text at
 * call time. The insert and update methods first check that defaultData is present, then run a
 * ReportTransactionBlock inside a transaction.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportRepository2 {
    public final GalleryStore database;

    public ReportRepository2(GalleryStore database) {
        database.getClass();
        this.database = database;
    }

    public final Object deleteFavoritesExcept(List list, Long l, FlowCollectContinuation continuation) {
        GalleryStore database = this.database;
        database.getClass();
        // For a two-element list the text reads UPDATE reports SET isFavorite = 0 WHERE isFavorite
        // = 1 AND id NOT IN (placeholders for 2) AND (? IS NULL OR orgId = ?), spread over
        // indented lines.
        StringBuilder sb = new StringBuilder();
        String str = "\n        UPDATE reports SET isFavorite = 0\n        WHERE isFavorite = 1\n        AND id NOT IN (";
        sb.append(str);
        int size = list.size();
        StateFactory2.appendPlaceholders(size, sb);

        sb.append(")");
        sb.append("\n");
        sb.append("        AND (");

        String str2 = " IS NULL OR orgId = ";
        StringBuilderUtils.appendFour(sb, "?", str2, "?", ")");

        String query = StringBuilderUtils.appendTwo(sb, "\n", "        ");
        Object executed = DatabaseExecutor.performStatement(database.db, false, true, new MultiActionFunction(query, list, size, l, 6), continuation);
        // COROUTINE_SUSPENDED is passed back untouched so the caller suspends; any other result
        // becomes Unit.
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (executed != result) {
            executed = Unit.INSTANCE;
        }
        return executed == result ? executed : Unit.INSTANCE;
    }

    public final Object insertDefaultReport(ReportEntity2 reportEntity, ReportSaveContinuation continuation) {
        // When defaultData is null, the message goes to Preconditions.fail and no transaction
        // starts.
        if (reportEntity.defaultData != null) {
            GalleryStore databaseInstance = this.database;
            // The final argument, 1 here and 2 in updateDefaultReport, is the only difference
            // between the two methods' transaction blocks.
            Object executionResult = DatabaseExecutor.withTransaction(databaseInstance.db, continuation, new ReportTransactionBlock(databaseInstance, reportEntity, null, 1));
            CoroutineSingletons resultToken = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (executionResult != resultToken) {
                executionResult = Unit.INSTANCE;
            }
            return executionResult == resultToken ? executionResult : Unit.INSTANCE;
        } else {
            Preconditions.fail("Default report data is required");
            return null;
        }
    }

    public final Object updateDefaultReport(ReportEntity2 reportEntity, ReportSaveContinuation continuation) {
        if (reportEntity.defaultData != null) {
            GalleryStore databaseInstance = this.database;
            Object executionResult = DatabaseExecutor.withTransaction(databaseInstance.db, continuation, new ReportTransactionBlock(databaseInstance, reportEntity, null, 2));
            CoroutineSingletons resultToken = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (executionResult != resultToken) {
                executionResult = Unit.INSTANCE;
            }
            return executionResult == resultToken ? executionResult : Unit.INSTANCE;
        } else {
            Preconditions.fail("Default report data is required");
            return null;
        }
    }
}
