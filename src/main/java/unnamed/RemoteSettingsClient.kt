/*
 * Reads and updates report settings kept in the client's local stores. loadWithRetry and
 * pushUpdate look up a config row by report and module id and decode its JSON meta with
 * AuthDefaults.json, while loadWithTimeout reads a report entity instead. Each method rethrows
 * coroutine cancellation and turns other failures into null or no change.
 */
package unnamed

import java.util.concurrent.CancellationException

public class RemoteSettingsClient public constructor(public val client: ApiClient) {
    public suspend fun loadWithRetry(reportId: Long, moduleId: Long): ReportItemMeta? {
        val act_GenericDocumentAction_2 = this.client
        // A failed lookup gives null, but a CancellationException is rethrown so the caller's
        // coroutine still stops.
        val context = try {
            act_GenericDocumentAction_2.configStore.reportConfigDto.find(reportId, moduleId)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (unreachableCodeError2: Exception) {
            return null
        }

        // A missing row, missing JSON or blank JSON each give null before decoding, and malformed
        // JSON gives null too because the decode catches Throwable.
        val rows_helper1 = context ?: return null
        val tx1Operation = rows_helper1.reportMetaJson ?: return null
        if (StringUtils.isBlank(tx1Operation)) return null

        return try {
           AuthDefaults.json.decodeFromString(ReportItemMeta.Companion.serializer(), tx1Operation) as ReportItemMeta
        } catch (unreachableCodeError3: Throwable) {
            null
        }
    }

    public suspend fun loadWithTimeout(reportId: Long, moduleId: Long): Any? {
        try {
            val act_GenericDocumentAction_2 = this.client

            // Runs DatabaseActionLambda2 through performSuspending with both ids first. Only when
            // that yields null does it fall back to findById by reportId alone, ignoring moduleId.
            val res = performSuspending(
                act_GenericDocumentAction_2.reportStore.dao.db, true, false,
                DatabaseActionLambda2(7, reportId, moduleId)
            ) as ReportEntity2?
            if (res != null) return ItemMapper.map(res)

            val rows = act_GenericDocumentAction_2.reportStore.dao.findById(reportId) as ReportEntity2?
            return rows?.let { ItemMapper.map(it) }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (unreachableCodeError2: Exception) {
            return null
        }
    }

    public suspend fun pushUpdate(reportId: Long, moduleId: Long, isFavorite: Boolean) {
        val act_GenericDocumentAction_2 = this.client.configStore

        try {
            val tx1 = act_GenericDocumentAction_2.reportConfigDto.find(reportId, moduleId);
            val optString1Operation = tx1?.reportMetaJson ?: return
            if (StringUtils.isBlank(optString1Operation)) return

            val fold_inputs_bufferAction = try {
                AuthDefaults.json.decodeFromString(ReportItemMeta.Companion.serializer(), optString1Operation) as ReportItemMeta
            } catch (unreachableCodeError: Throwable) {
                null
            }

            // Skips the write when the meta can't be decoded or already holds the requested
            // isFavorite, so a repeated call doesn't rewrite the row.
            if (fold_inputs_bufferAction == null || fold_inputs_bufferAction.isFavorite == isFavorite) return

            // Rebuilds the row with its ids, jsonData and lastUpdatedAt unchanged, replacing only
            // the meta JSON with a copy that carries the new flag.
            val zDTransformResourcePermission = DashboardReportEntity(
                tx1.configId, tx1.dashboardId,
                AuthDefaults.json.encodeToString(
                    ReportItemMeta.Companion.serializer(),
                    fold_inputs_bufferAction.copy(isFavorite = isFavorite)
                ),
                tx1.jsonData, tx1.lastUpdatedAt
            )

            act_GenericDocumentAction_2.reportConfigDto.update(zDTransformResourcePermission)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (unreachableCodeError3: Exception) {
            // other failures leave the stored entry unchanged
        }
    }
}
