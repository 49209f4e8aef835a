/*
 * Groups thirty-six NotificationText entries into one immutable value object, set once by the
 * constructor and never reassigned. The constructor, equals, hashCode and toString all walk the
 * entries in the same order, which differs from the order of the field declarations. Equality
 * compares each entry by reference, while hashing and printing call each entry's own methods. Two
 * objects are therefore equal only when they share the very same entry instances.
 */
package unnamed;

public final class ZiaResources {
    /**
     * Fields are declared in a different order from the constructor parameters. Anything
     * positional, such as a constructor call, follows the parameter list, not this list.
     */
    public final NotificationText actionNotSupported;
    public final NotificationText actionNotSupportedOnNonConversation;
    public final NotificationText actionSkill;
    public final NotificationText colorAxis;
    public final NotificationText column;
    public final NotificationText createVisualisation;
    public final NotificationText data;
    public final NotificationText dataColumn;
    public final NotificationText dashboardViewOpenedMessages;
    public final NotificationText dataTableViewOpenedMessage;
    public final NotificationText filterColumns;
    public final NotificationText followingViewShared;
    public final NotificationText from;
    public final NotificationText groupBy;
    public final NotificationText helpDocFoundText;
    public final NotificationText helpSkill;
    public final NotificationText newConversation;
    public final NotificationText of;
    public final NotificationText queryTableViewOpenedMessage;
    public final NotificationText row;
    public final NotificationText sorryUnexpectedErrorWhileProcessingRequest;
    public final NotificationText stoppedGenerating;
    public final NotificationText summarize;
    public final NotificationText toolTip;
    public final NotificationText viewExportMessageNote;
    public final NotificationText viewOrViewsSharedSuccessfully;
    public final NotificationText viewSavedSuccessfully;
    public final NotificationText viewSuccessfullyAddedToDashboard;
    public final NotificationText viewWillOpenNote;
    public final NotificationText viewWillShare;
    public final NotificationText shareFollowingViewNote;
    public final NotificationText shareRevoked;
    public final NotificationText shareErrorMessage;
    public final NotificationText shareConfirmMessage;
    public final NotificationText xAxis;
    public final NotificationText yAxis;

    /**
     * All thirty-six parameters share one type, so swapping two arguments still compiles and
     * silently stores text under the wrong field; pass them in exactly this order. Nothing here
     * checks for null, yet hashCode needs every field non-null.
     */
    public ZiaResources(NotificationText helpDocFoundText, NotificationText actionSkill, NotificationText createVisualisation, NotificationText helpSkill, NotificationText sorryUnexpectedErrorWhileProcessingRequest, NotificationText dashboardViewOpenedMessages, NotificationText dataTableViewOpenedMessage, NotificationText queryTableViewOpenedMessage, NotificationText viewExportMessageNote, NotificationText followingViewShared, NotificationText viewWillShare, NotificationText viewOrViewsSharedSuccessfully, NotificationText viewSuccessfullyAddedToDashboard, NotificationText viewSavedSuccessfully, NotificationText viewWillOpenNote, NotificationText shareFollowingViewNote, NotificationText shareRevoked, NotificationText shareErrorMessage, NotificationText shareConfirmMessage, NotificationText from, NotificationText of, NotificationText xAxis, NotificationText yAxis, NotificationText colorAxis, NotificationText toolTip, NotificationText column, NotificationText row, NotificationText dataColumn, NotificationText groupBy, NotificationText data, NotificationText summarize, NotificationText filterColumns, NotificationText stoppedGenerating, NotificationText newConversation, NotificationText actionNotSupportedOnNonConversation, NotificationText actionNotSupported) {
        // Each assignment maps one parameter to the field of the same name. The sequence mirrors
        // the parameter list, which makes a missed or doubled field easy to spot.
        this.helpDocFoundText = helpDocFoundText;
        this.actionSkill = actionSkill;
        this.createVisualisation = createVisualisation;
        this.helpSkill = helpSkill;
        this.sorryUnexpectedErrorWhileProcessingRequest = sorryUnexpectedErrorWhileProcessingRequest;
        this.dashboardViewOpenedMessages = dashboardViewOpenedMessages;
        this.dataTableViewOpenedMessage = dataTableViewOpenedMessage;
        this.queryTableViewOpenedMessage = queryTableViewOpenedMessage;
        this.viewExportMessageNote = viewExportMessageNote;
        this.followingViewShared = followingViewShared;
        this.viewWillShare = viewWillShare;
        this.viewOrViewsSharedSuccessfully = viewOrViewsSharedSuccessfully;
        this.viewSuccessfullyAddedToDashboard = viewSuccessfullyAddedToDashboard;
        this.viewSavedSuccessfully = viewSavedSuccessfully;
        this.viewWillOpenNote = viewWillOpenNote;
        this.shareFollowingViewNote = shareFollowingViewNote;
        this.shareRevoked = shareRevoked;
        this.shareErrorMessage = shareErrorMessage;
        this.shareConfirmMessage = shareConfirmMessage;
        this.from = from;
        this.of = of;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.colorAxis = colorAxis;
        this.toolTip = toolTip;
        this.column = column;
        this.row = row;
        this.dataColumn = dataColumn;
        this.groupBy = groupBy;
        this.data = data;
        this.summarize = summarize;
        this.filterColumns = filterColumns;
        this.stoppedGenerating = stoppedGenerating;
        this.newConversation = newConversation;
        this.actionNotSupportedOnNonConversation = actionNotSupportedOnNonConversation;
        this.actionNotSupported = actionNotSupported;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any of the thirty-six field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ZiaResources)) {
            return false;
        }
        ZiaResources ziaResources = (ZiaResources) obj;
        // Each pair is compared with ==, so two objects built from equal but distinct
        // NotificationText instances are not equal. The chain stops at the first mismatch. Adding
        // a field means adding it here, in hashCode and in toString too.
        return this.helpDocFoundText == ziaResources.helpDocFoundText && this.actionSkill == ziaResources.actionSkill && this.createVisualisation == ziaResources.createVisualisation && this.helpSkill == ziaResources.helpSkill && this.sorryUnexpectedErrorWhileProcessingRequest == ziaResources.sorryUnexpectedErrorWhileProcessingRequest && this.dashboardViewOpenedMessages == ziaResources.dashboardViewOpenedMessages && this.dataTableViewOpenedMessage == ziaResources.dataTableViewOpenedMessage && this.queryTableViewOpenedMessage == ziaResources.queryTableViewOpenedMessage && this.viewExportMessageNote == ziaResources.viewExportMessageNote && this.followingViewShared == ziaResources.followingViewShared && this.viewWillShare == ziaResources.viewWillShare && this.viewOrViewsSharedSuccessfully == ziaResources.viewOrViewsSharedSuccessfully && this.viewSuccessfullyAddedToDashboard == ziaResources.viewSuccessfullyAddedToDashboard && this.viewSavedSuccessfully == ziaResources.viewSavedSuccessfully && this.viewWillOpenNote == ziaResources.viewWillOpenNote && this.shareFollowingViewNote == ziaResources.shareFollowingViewNote && this.shareRevoked == ziaResources.shareRevoked && this.shareErrorMessage == ziaResources.shareErrorMessage && this.shareConfirmMessage == ziaResources.shareConfirmMessage && this.from == ziaResources.from && this.of == ziaResources.of && this.xAxis == ziaResources.xAxis && this.yAxis == ziaResources.yAxis && this.colorAxis == ziaResources.colorAxis && this.toolTip == ziaResources.toolTip && this.column == ziaResources.column && this.row == ziaResources.row && this.dataColumn == ziaResources.dataColumn && this.groupBy == ziaResources.groupBy && this.data == ziaResources.data && this.summarize == ziaResources.summarize && this.filterColumns == ziaResources.filterColumns && this.stoppedGenerating == ziaResources.stoppedGenerating && this.newConversation == ziaResources.newConversation && this.actionNotSupportedOnNonConversation == ziaResources.actionNotSupportedOnNonConversation && this.actionNotSupported == ziaResources.actionNotSupported;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in constructor order with the multiplier 31: helpDocFoundText is
        // multiplied by 31 thirty-five times, and actionNotSupported is added last, unmultiplied.
        // For three fields a, b, c the same shape gives (a * 31 + b) * 31 + c. Int overflow wraps
        // silently. A null field makes this throw NullPointerException. Objects that are equal
        // hold the same references, so they always get the same hash.
        return this.actionNotSupported.hashCode() + ((this.actionNotSupportedOnNonConversation.hashCode() + ((this.newConversation.hashCode() + ((this.stoppedGenerating.hashCode() + ((this.filterColumns.hashCode() + ((this.summarize.hashCode() + ((this.data.hashCode() + ((this.groupBy.hashCode() + ((this.dataColumn.hashCode() + ((this.row.hashCode() + ((this.column.hashCode() + ((this.toolTip.hashCode() + ((this.colorAxis.hashCode() + ((this.yAxis.hashCode() + ((this.xAxis.hashCode() + ((this.of.hashCode() + ((this.from.hashCode() + ((this.shareConfirmMessage.hashCode() + ((this.shareErrorMessage.hashCode() + ((this.shareRevoked.hashCode() + ((this.shareFollowingViewNote.hashCode() + ((this.viewWillOpenNote.hashCode() + ((this.viewSavedSuccessfully.hashCode() + ((this.viewSuccessfullyAddedToDashboard.hashCode() + ((this.viewOrViewsSharedSuccessfully.hashCode() + ((this.viewWillShare.hashCode() + ((this.followingViewShared.hashCode() + ((this.viewExportMessageNote.hashCode() + ((this.queryTableViewOpenedMessage.hashCode() + ((this.dataTableViewOpenedMessage.hashCode() + ((this.dashboardViewOpenedMessages.hashCode() + ((this.sorryUnexpectedErrorWhileProcessingRequest.hashCode() + ((this.helpSkill.hashCode() + ((this.createVisualisation.hashCode() + ((this.actionSkill.hashCode() + (this.helpDocFoundText.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Builds one line of the form ZDAskZiaResources(helpDocFoundText=..., actionSkill=...,
        // ..., actionNotSupported=...), with each entry printed by its own toString.
        StringBuilder sb = new StringBuilder();
        // The printed prefix is ZDAskZiaResources, not the class name, so anything matching this
        // output must use that prefix.
        sb.append("ZDAskZiaResources(helpDocFoundText=");
        // append(Object) writes "null" for a null entry rather than throwing, so toString still
        // works when hashCode would not.
        sb.append(this.helpDocFoundText);
        sb.append(", actionSkill=");
        sb.append(this.actionSkill);
        sb.append(", createVisualisation=");
        sb.append(this.createVisualisation);
        sb.append(", helpSkill=");
        sb.append(this.helpSkill);
        sb.append(", sorryUnexpectedErrorWhileProcessingRequest=");
        sb.append(this.sorryUnexpectedErrorWhileProcessingRequest);
        sb.append(", dashboardViewOpenedMessages=");
        sb.append(this.dashboardViewOpenedMessages);
        sb.append(", dataTableViewOpenedMessage=");
        sb.append(this.dataTableViewOpenedMessage);
        sb.append(", queryTableViewOpenedMessage=");
        sb.append(this.queryTableViewOpenedMessage);
        sb.append(", viewExportMessageNote=");
        sb.append(this.viewExportMessageNote);
        sb.append(", followingViewShared=");
        sb.append(this.followingViewShared);
        sb.append(", viewWillShare=");
        sb.append(this.viewWillShare);
        sb.append(", viewOrViewsSharedSuccessfully=");
        sb.append(this.viewOrViewsSharedSuccessfully);
        sb.append(", viewSuccessfullyAddedToDashboard=");
        sb.append(this.viewSuccessfullyAddedToDashboard);
        sb.append(", viewSavedSuccessfully=");
        sb.append(this.viewSavedSuccessfully);
        sb.append(", viewWillOpenNote=");
        sb.append(this.viewWillOpenNote);
        sb.append(", shareFollowingViewNote=");
        sb.append(this.shareFollowingViewNote);
        sb.append(", shareRevoked=");
        sb.append(this.shareRevoked);
        sb.append(", shareErrorMessage=");
        sb.append(this.shareErrorMessage);
        sb.append(", shareConfirmMessage=");
        sb.append(this.shareConfirmMessage);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", of=");
        sb.append(this.of);
        sb.append(", xAxis=");
        sb.append(this.xAxis);
        sb.append(", yAxis=");
        sb.append(this.yAxis);
        sb.append(", colorAxis=");
        sb.append(this.colorAxis);
        sb.append(", toolTip=");
        sb.append(this.toolTip);
        sb.append(", column=");
        sb.append(this.column);
        sb.append(", row=");
        sb.append(this.row);
        sb.append(", dataColumn=");
        sb.append(this.dataColumn);
        sb.append(", groupBy=");
        sb.append(this.groupBy);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", summarize=");
        sb.append(this.summarize);
        sb.append(", filterColumns=");
        sb.append(this.filterColumns);
        sb.append(", stoppedGenerating=");
        sb.append(this.stoppedGenerating);
        sb.append(", newConversation=");
        sb.append(this.newConversation);
        sb.append(", actionNotSupportedOnNonConversation=");
        sb.append(this.actionNotSupportedOnNonConversation);
        sb.append(", actionNotSupported=");
        sb.append(this.actionNotSupported);
        // The closing parenthesis ends the list. Entries are separated by ", " with no trailing
        // separator.
        sb.append(')');
        return sb.toString();
    }
}
