/*
 * Holds one shared PipelineHolder built from the STRING and MESSAGE cell types and
 * MessagePrototype's default instance.
 */
package unnamed;

public abstract class MessageFormatConfig {
    public static final PipelineHolder stringMessageFormat = new PipelineHolder(com.zoho.zdcore.zdtable.modal.ZDTableCell.Type.STRING, com.zoho.zdcore.zdtable.modal.ZDTableCell.Type.MESSAGE, MessagePrototype.getDefaultInstance());
}
