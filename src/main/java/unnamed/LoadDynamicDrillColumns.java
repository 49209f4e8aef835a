/*
 * A drill event carrying one flag, xSelection, with value semantics: two events are equal exactly
 * when both are this type and hold the same flag.
 */
package unnamed;

public final class LoadDynamicDrillColumns extends DrillEvent
{

    public final boolean xSelection;

    public LoadDynamicDrillColumns(boolean flag)
    {
        xSelection = flag;
    }

    public boolean equals(Object obj)
    {
        // Identity short-circuits to true; otherwise only the type and the boolean decide.
        if (this != obj)
        {
            if (!(obj instanceof LoadDynamicDrillColumns))
            {
                return false;
            }
            obj = (LoadDynamicDrillColumns)obj;
            if (xSelection != ((LoadDynamicDrillColumns) (obj)).xSelection)
            {
                return false;
            }
        }
        return true;
    }

    public int hashCode()
    {
        // Equal flags give equal hashes, matching equals.
        return Boolean.hashCode(xSelection);
    }

    public String toString()
    {
        return StringUtils2.concatBoolean("LoadDynamicDrillColumns(xSelection=", ")", xSelection);
    }
}
