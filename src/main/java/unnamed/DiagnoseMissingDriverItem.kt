/*
 * Holds five nullable values with value equality. equals, hashCode and toString all walk the same
 * five fields, so items built from equal values compare equal, hash alike and print alike.
 */
package unnamed

public class DiagnoseMissingDriverItem {
  public val categoryName: String?

  public val columnName: String?

  public val changeType: String?

  public val dateValue: String?

  public val description: AnnotatedTextSource?

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiagnoseMissingDriverItem) return false
    if (categoryName != other.categoryName) return false
    if (columnName != other.columnName) return false
    if (changeType != other.changeType) return false
    if (dateValue != other.dateValue) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Each step multiplies by 31 and adds the field's hash, with 0 for null; an item whose five
    // fields are all null hashes to 0.
    result = 31 * result + (categoryName?.hashCode() ?: 0)
    result = 31 * result + (columnName?.hashCode() ?: 0)
    result = 31 * result + (changeType?.hashCode() ?: 0)
    result = 31 * result + (dateValue?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed label is ZDDiagnoseMissingDriverItem rather than this class's own name, so
   * searches in logs should use that text.
   */
  override fun toString(): String = StringBuilder()
      .append("ZDDiagnoseMissingDriverItem")
      .append("(categoryName=")
      .append(categoryName)
      .append(", columnName=")
      .append(columnName)
      .append(", changeType=")
      .append(changeType)
      .append(", dateValue=")
      .append(dateValue)
      .append(", description=")
      .append(description)
      .append(")")
      .toString()

  /**
   * The constructor is the only place the fields are set; they are read-only afterwards.
   */
  public constructor(
    categoryName: String?,
    columnName: String?,
    changeType: String?,
    dateValue: String?,
    description: AnnotatedTextSource?,
  ) {
    this.categoryName = categoryName
    this.columnName = columnName
    this.changeType = changeType
    this.dateValue = dateValue
    this.description = description
  }
}
