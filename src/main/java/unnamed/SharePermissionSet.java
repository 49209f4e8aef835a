/*
 * Immutable set of fifteen share-permission flags with value equality, a labelled toString and
 * conversion to AccessOptions. Flags are either given directly or built from a seen bitmask whose
 * bit values 1, 2, 4 up to 16384 follow the field order, and a clear bit forces its field to
 * false. equals, hashCode and enabledPermissions all read the same fifteen fields in that order.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import com.zoho.zdcore.share.datamodals.AccessOptions;

/**
 * Fifteen share-permission flags. enabledPermissions turns each true flag into one PermissionSet
 * value.
 */
@Serializable
public final class SharePermissionSet {

	/**
	 * Companion instance created at class load and shared by all users of the class.
	 */
	public static final SharePermissionSetCompanion Companion = new SharePermissionSetCompanion();

	/**
	 * Each flag maps to one AccessOptions value in enabledPermissions and to one bit in the seen
	 * mask, from bit value 1 for read to 16384 for ziaInsights.
	 */
	public final boolean read;
	public final boolean export;
	public final boolean viewUnderlyingData;
	public final boolean drillDown;
	public final boolean addRow;
	public final boolean modifyRow;
	public final boolean deleteRow;
	public final boolean deleteAllRows;
	public final boolean importAppendRow;
	public final boolean importAddOrUpdate;
	public final boolean importDeleteAllAdd;
	public final boolean importDeleteUpdateAdd;
	public final boolean shareViewOrChild;
	public final boolean commenting;
	public final boolean ziaInsights;

	/**
	 * Stores each argument as given, with no mask; the fifteen parameters follow field order.
	 */
	public SharePermissionSet(boolean read, boolean export, boolean viewUnderlyingData, boolean drillDown, boolean addRow, boolean modifyRow, boolean deleteRow, boolean deleteAllRows, boolean importAppendRow, boolean importAddOrUpdate, boolean importDeleteAllAdd, boolean importDeleteUpdateAdd, boolean shareViewOrChild, boolean commenting, boolean ziaInsights) {
		this.read = read;
		this.export = export;
		this.viewUnderlyingData = viewUnderlyingData;
		this.drillDown = drillDown;
		this.addRow = addRow;
		this.modifyRow = modifyRow;
		this.deleteRow = deleteRow;
		this.deleteAllRows = deleteAllRows;
		this.importAppendRow = importAppendRow;
		this.importAddOrUpdate = importAddOrUpdate;
		this.importDeleteAllAdd = importDeleteAllAdd;
		this.importDeleteUpdateAdd = importDeleteUpdateAdd;
		this.shareViewOrChild = shareViewOrChild;
		this.commenting = commenting;
		this.ziaInsights = ziaInsights;
	}

	/**
	 * Keeps an argument only when its bit in seen is set and uses false otherwise. Example: seen 3
	 * keeps read and export from the arguments and sets the other thirteen flags to false,
	 * whatever was passed.
	 */
	public SharePermissionSet(int seen, boolean read, boolean export, boolean viewUnderlyingData, boolean drillDown, boolean addRow, boolean modifyRow, boolean deleteRow, boolean deleteAllRows, boolean importAppendRow, boolean importAddOrUpdate, boolean importDeleteAllAdd, boolean importDeleteUpdateAdd, boolean shareViewOrChild, boolean commenting, boolean ziaInsights) {
		super();
		// Bit values double in field order: 1 for read, 2 for export, 4 for viewUnderlyingData, up
		// to 16384 for ziaInsights; bits above 16384 are ignored.
		if ((seen & 1) == 0) {
			this.read = false;
		} else {
			this.read = read;
		}

		if ((seen & 2) == 0) {
			this.export = false;
		} else {
			this.export = export;
		}

		if ((seen & 4) == 0) {
			this.viewUnderlyingData = false;
		} else {
			this.viewUnderlyingData = viewUnderlyingData;
		}

		if ((seen & 8) == 0) {
			this.drillDown = false;
		} else {
			this.drillDown = drillDown;
		}

		if ((seen & 16) == 0) {
			this.addRow = false;
		} else {
			this.addRow = addRow;
		}

		if ((seen & 32) == 0) {
			this.modifyRow = false;
		} else {
			this.modifyRow = modifyRow;
		}

		if ((seen & 64) == 0) {
			this.deleteRow = false;
		} else {
			this.deleteRow = deleteRow;
		}

		if ((seen & 128) == 0) {
			this.deleteAllRows = false;
		} else {
			this.deleteAllRows = deleteAllRows;
		}

		if ((seen & 256) == 0) {
			this.importAppendRow = false;
		} else {
			this.importAppendRow = importAppendRow;
		}

		if ((seen & 512) == 0) {
			this.importAddOrUpdate = false;
		} else {
			this.importAddOrUpdate = importAddOrUpdate;
		}

		if ((seen & 1024) == 0) {
			this.importDeleteAllAdd = false;
		} else {
			this.importDeleteAllAdd = importDeleteAllAdd;
		}

		if ((seen & 2048) == 0) {
			this.importDeleteUpdateAdd = false;
		} else {
			this.importDeleteUpdateAdd = importDeleteUpdateAdd;
		}

		if ((seen & 4096) == 0) {
			this.shareViewOrChild = false;
		} else {
			this.shareViewOrChild = shareViewOrChild;
		}

		if ((seen & 8192) == 0) {
			this.commenting = false;
		} else {
			this.commenting = commenting;
		}

		// The highest bit, 16384, guards ziaInsights; a seen of 16384 alone keeps only that flag.
		if ((seen & 16384) == 0) {
			this.ziaInsights = false;
		} else {
			this.ziaInsights = ziaInsights;
		}
	}

	/**
	 * All defaults: the value the serializer leaves out (every seen bit set).
	 */
	public SharePermissionSet() {
		// Short.MAX_VALUE is 32767, which sets every bit from 1 to 16384, so the next constructor
		// gets every bit set and makes all fifteen flags false.
		this(Short.MAX_VALUE, false);
	}

	/**
	 * Reads seen with the opposite sense to the mask constructor. read, export, viewUnderlyingData
	 * and ziaInsights are true exactly when their bit is clear. The ten flags from drillDown to
	 * shareViewOrChild are always false. commenting takes the argument only when bit 8192 is
	 * clear.
	 */
	public SharePermissionSet(int seen, boolean commenting) {
		// Example: seen 0 with commenting true makes read, export, viewUnderlyingData, commenting
		// and ziaInsights true.
		this((seen & 1) == 0, (seen & 2) == 0, (seen & 4) == 0, false, false, false, false, false, false, false, false, false, false, (seen & 8192) != 0 ? false : commenting, (seen & 16384) == 0);

	}

	/**
	 * Adds one value per true flag, in declaration order, into a read-only set that keeps that
	 * order.
	 */
	public final Set<AccessOptions> enabledPermissions() {
		// If every flag is false, the result is an empty set.
		Set<AccessOptions> set = new LinkedHashSet<>();
		if (this.read) {
			set.add(AccessOptions.ReadAccess);
		}

		if (this.export) {
			set.add(AccessOptions.Export);
		}

		if (this.viewUnderlyingData) {
			set.add(AccessOptions.ViewUnderLyingData);
		}

		if (this.drillDown) {
			set.add(AccessOptions.DrillDown);
		}

		if (this.addRow) {
			set.add(AccessOptions.AddRow);
		}

		if (this.modifyRow) {
			set.add(AccessOptions.ModifyRow);
		}

		if (this.deleteRow) {
			set.add(AccessOptions.DeleteRow);
		}

		if (this.deleteAllRows) {
			set.add(AccessOptions.DeleteAll);
		}

		if (this.importAppendRow) {
			set.add(AccessOptions.ImportAppendRow);
		}

		if (this.importAddOrUpdate) {
			set.add(AccessOptions.ImportAddOrUpdateRows);
		}

		if (this.importDeleteAllAdd) {
			set.add(AccessOptions.ImportDeleteAllRowsAndAddRows);
		}

		if (this.importDeleteUpdateAdd) {
			set.add(AccessOptions.ImportAddReplaceExistingDeleteMissingRows);
		}

		if (this.shareViewOrChild) {
			set.add(AccessOptions.ShareViewOrChild);
		}

		if (this.commenting) {
			set.add(AccessOptions.Commenting);
		}

		// ziaInsights is added last, so when present it is always the final element in iteration
		// order.
		if (this.ziaInsights) {
			set.add(AccessOptions.ZiaInsights);
		}

		// Callers get a read-only view, and add or remove throws UnsupportedOperationException.
		return Collections.unmodifiableSet(set);
	}

	@Override
	public final boolean equals(Object other) {
		// Compares all fifteen flags in declaration order and returns false at the first
		// difference.
		if (this == other) {
			return true;
		} else if (!(other instanceof SharePermissionSet)) {
			return false;
		} else {
			SharePermissionSet that = (SharePermissionSet)other;
			if (this.read != that.read) {
				return false;
			} else if (this.export != that.export) {
				return false;
			} else if (this.viewUnderlyingData != that.viewUnderlyingData) {
				return false;
			} else if (this.drillDown != that.drillDown) {
				return false;
			} else if (this.addRow != that.addRow) {
				return false;
			} else if (this.modifyRow != that.modifyRow) {
				return false;
			} else if (this.deleteRow != that.deleteRow) {
				return false;
			} else if (this.deleteAllRows != that.deleteAllRows) {
				return false;
			} else if (this.importAppendRow != that.importAppendRow) {
				return false;
			} else if (this.importAddOrUpdate != that.importAddOrUpdate) {
				return false;
			} else if (this.importDeleteAllAdd != that.importDeleteAllAdd) {
				return false;
			} else if (this.importDeleteUpdateAdd != that.importDeleteUpdateAdd) {
				return false;
			} else if (this.shareViewOrChild != that.shareViewOrChild) {
				return false;
			} else if (this.commenting != that.commenting) {
				return false;
			} else {
				return this.ziaInsights == that.ziaInsights;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Starts from Boolean.hashCode(read) times 31, folds the thirteen middle flags through
		// HashUtil.combine with 31, and adds Boolean.hashCode(ziaInsights) last without
		// multiplying; it reads the same fifteen fields as equals.
		int result = Boolean.hashCode(this.read) * 31;
		result = HashUtil.combine(this.export, result, 31);
		result = HashUtil.combine(this.viewUnderlyingData, result, 31);
		result = HashUtil.combine(this.drillDown, result, 31);
		result = HashUtil.combine(this.addRow, result, 31);
		result = HashUtil.combine(this.modifyRow, result, 31);
		result = HashUtil.combine(this.deleteRow, result, 31);
		result = HashUtil.combine(this.deleteAllRows, result, 31);
		result = HashUtil.combine(this.importAppendRow, result, 31);
		result = HashUtil.combine(this.importAddOrUpdate, result, 31);
		result = HashUtil.combine(this.importDeleteAllAdd, result, 31);
		result = HashUtil.combine(this.importDeleteUpdateAdd, result, 31);
		result = HashUtil.combine(this.shareViewOrChild, result, 31);
		result = HashUtil.combine(this.commenting, result, 31);
		// Boolean.hashCode gives 1231 for true and 1237 for false, so ziaInsights alone shifts
		// this sum by 6.
		return Boolean.hashCode(this.ziaInsights) + result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// Labels differ from the field names and the class name. vud, updateRow, share, discussion
		// and insight stand for viewUnderlyingData, modifyRow, shareViewOrChild, commenting and
		// ziaInsights, and the prefix is ZDSharePermissionSet.
		sb.append("ZDSharePermissionSet(read=").append(this.read);
		sb.append(", export=").append(this.export);
		sb.append(", vud=").append(this.viewUnderlyingData);
		sb.append(", drillDown=").append(this.drillDown);
		sb.append(", addRow=").append(this.addRow);
		sb.append(", updateRow=").append(this.modifyRow);
		sb.append(", deleteRow=").append(this.deleteRow);
		sb.append(", deleteAllRows=").append(this.deleteAllRows);
		sb.append(", importAppend=").append(this.importAppendRow);
		sb.append(", importAddOrUpdate=").append(this.importAddOrUpdate);
		sb.append(", importDeleteAllAdd=").append(this.importDeleteAllAdd);
		sb.append(", importDeleteUpdateAdd=").append(this.importDeleteUpdateAdd);
		sb.append(", share=").append(this.shareViewOrChild);
		sb.append(", discussion=").append(this.commenting);
		sb.append(", insight=").append(this.ziaInsights);
		sb.append(')');
		return sb.toString();
	}
}
