/*
 * Wraps a FormatSpec in a structure that requires a sign. The constructor collects the non-null
 * formatters from the spec's items into signFields and fails if none exist. parser puts a
 * sign-flag parser, labelled with those fields, before the wrapped spec's own parser. schema
 * prepares the delegate and returns a fresh SignedSchema. Equality and hashing depend only on the
 * wrapped format.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class SignedFormatStructure implements FormatStructure {
    public final FormatSpec format;
    public final Set signFields;

    public SignedFormatStructure(FormatSpec formatSpec) {
        this.format = formatSpec;
        ListBuilder newListBuilder = ArrayUtils.newListBuilder();
        StateFlowFactory.addItem(newListBuilder, formatSpec);
        ListBuilder buildListOrEmpty = ArrayUtils.buildListOrEmpty(newListBuilder);
        ArrayList arrayList = new ArrayList();
        ListIterator it = buildListOrEmpty.listIterator(0);
        while (true) {
            SnapshotListIterator snapshotListIterator = (SnapshotListIterator) it;
            if (!snapshotListIterator.hasNext()) {
                break;
            }
            // Each item contributes its logger's formatter. Items whose formatter is null are
            // skipped.
            ValueFormatter2 formatter = ((ParserConfig) snapshotListIterator.next()).getLogger().getFormatter();
            if (formatter != null) {
                arrayList.add(formatter);
            }
        }
        // Converting to a set drops duplicate formatters, so the error below depends only on
        // whether any formatter exists.
        Set set = ListUtils.toSet(arrayList);
        this.signFields = set;
        if (set.isEmpty()) {
            Preconditions.fail("Signed format must contain at least one field with a sign");
            throw null;
        }
    }

    @Override // unnamed.FormatStructure
    public final WindowLayoutInfo2 schema() {
        // The delegate is prepared first on every schema call, before a new SignedSchema is
        // returned.
        this.format.delegate.prepare();
        return new SignedSchema();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SignedFormatStructure) && this.format.equals(((SignedFormatStructure) obj).format);
    }

    @Override // unnamed.FormatStructure
    public final ConfigParser parser() {
        // The sign-flag parser comes first and the delegate's parser second. Its label embeds the
        // sign field set's text form.
        return RegexGroup.of(ArrayUtils.listOfArgs(new ConfigParser[]{new ConfigParser(ArrayUtils.singletonListOf(new BooleanFlagParser(new SignFieldSelector(this, 3), "sign for " + this.signFields)), EmptyList.INSTANCE), this.format.delegate.parser()}));
    }

    public final int hashCode() {
        // Adds the constant Boolean.hashCode(true) to 31 times the format's hash, so the result
        // depends only on format, which matches equals.
        return Boolean.hashCode(true) + (this.format.hashCode() * 31);
    }

    public final String toString() {
        return "SignedFormatStructure(" + this.format + ")";
    }
}
