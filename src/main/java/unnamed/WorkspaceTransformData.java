/*
 * An immutable value holding a workspace name, a department name and a transform URL, with
 * equality and hashing based on all three strings.
 */
package unnamed;

public final class WorkspaceTransformData {

    public final String workspaceName;

    public final String deptName;

    public final String transformUrl;

    public WorkspaceTransformData(String workspaceName, String deptName, String transformUrl) {
        this.workspaceName = workspaceName;
        this.deptName = deptName;
        this.transformUrl = transformUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceTransformData)) {
            return false;
        }
        WorkspaceTransformData other = (WorkspaceTransformData) o;
        // Each field is dereferenced, so a null field on this object throws NullPointerException
        // here, and in hashCode when the null field is workspaceName or transformUrl.
        if (!workspaceName.equals(other.workspaceName) || !deptName.equals(other.deptName) || !transformUrl.equals(other.transformUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashStringMixed = TextUtils2.hashStringMixed((workspaceName.hashCode() * 31), 31, deptName);
        return this.transformUrl.hashCode() + hashStringMixed;
    }

    @Override
    public final String toString() {
        // Prints with the label ZAQData rather than the class name, for example
        // ZAQData(workspaceName=a, deptName=b, transformUrl=c).
        return StringBuilderUtils.appendTwo(StringBuilderUtils.buildFive("ZAQData(workspaceName=", workspaceName, ", deptName=", deptName, ", transformUrl="), transformUrl, ")");
    }
}
