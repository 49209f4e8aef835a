/*
 * Contract through which a chart formats values and asks for display limits and permissions, with
 * its formatters set up from a map of format information.
 */
package unnamed;

import java.util.Map;

public interface ChartValueFormatter {
    public boolean isSortAllowed();

    public float getMaxWidth();

    public float getDataCharacterSpacing(String displayValue, FieldDescriptor fieldDescriptor);

    public boolean isGallery();

    public boolean isVUDAllowed();

    public void initializeFormatters(Map formatInformation);

    public String getFormattedValue(String column, int countableValue);
}
