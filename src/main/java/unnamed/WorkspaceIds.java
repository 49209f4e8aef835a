/*
 * An immutable value of four long ids whose equals, hashCode and toString all cover every field.
 * The one-id constructor zeroes the other three ids. The presence-mask constructor rejects input
 * lacking any of the first three ids and sets folderId to 0 when it is absent.
 */
package unnamed;

/**
 * Serializable identifiers of a workspace: report, organization, workspace and folder.
 */
@SerializableType
public final class WorkspaceIds extends ReportSerializer {
    public static final WorkspaceIdsCompanion Companion = new WorkspaceIdsCompanion();
    public final long reportId;
    public final long orgId;
    public final long workspaceId;
    public final long folderId;

    public WorkspaceIds(long reportId, long orgId, long workspaceId, long folderId) {
        this.reportId = reportId;
        this.orgId = orgId;
        this.workspaceId = workspaceId;
        this.folderId = folderId;
    }

    public WorkspaceIds(long reportId) {
        this(reportId, 0L, 0L, 0L);
    }

    public WorkspaceIds(int seen, long reportId, long orgId, long workspaceId, long folderId) {
        super();
        // reportId, orgId and workspaceId must all be present
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, WorkspaceIdsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reportId = reportId;
        this.orgId = orgId;
        this.workspaceId = workspaceId;
        if ((seen & 8) == 0) {
            this.folderId = 0L;
            return;
        }
        this.folderId = folderId;
    }

    @Override
    public final long getOrgId() {
        return orgId;
    }

    @Override
    public final long getReportId() {
        return reportId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceIds)) {
            return false;
        }
        WorkspaceIds other = (WorkspaceIds) o;
        if (reportId != other.reportId) {
            return false;
        }
        if (orgId != other.orgId) {
            return false;
        }
        if (workspaceId != other.workspaceId) {
            return false;
        }
        // folderId is compared last, so two values that differ only in folderId are unequal.
        return folderId == other.folderId;
    }

    @Override
    public final int hashCode() {
        // Chains reportId, orgId and workspaceId through TextUtils2.hashLongMixed with factor 31,
        // then adds folderId's hash, so values equal under equals hash alike.
        int hash = TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.reportId) * 31, 31, orgId), 31, workspaceId);
        return Long.hashCode(folderId) + hash;
    }

    @Override
    public final String toString() {
        // Places the labels reportId, orgId, workspaceId and folderId in that order around the ids
        // and closes with a parenthesis.
        StringBuilder builder = TextUtils2.buildLongStrings(reportId, "Workspace(reportId=", ", orgId=");
        builder.append(orgId);
        TextUtils2.appendStringLongString(builder, ", workspaceId=", workspaceId, ", folderId=");
        return StringUtils2.finishWithLong(folderId, ")", builder);
    }
}
