/*
 * A named-field directive for month names whose equality and hash use only the names list, so two
 * fields built from distinct MonthNameList objects with equal lists are equal.
 */
package unnamed;

public final class MonthNameField extends NamedFieldDirective {
    public final MonthNameList month;

    public MonthNameField(MonthNameList monthNameList) {
        super(DateFieldSet.month, monthNameList.names, "monthName");
        this.month = monthNameList;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MonthNameField) && this.month.names.equals(((MonthNameField) obj).month.names);
    }

    @Override
    public final int hashCode() {
        return this.month.names.hashCode();
    }
}
