/*
 * Serializable settings record holding an enabled flag and a label; only the no-argument
 * constructor initialises the label, and the int constructor ignores its argument.
 */
package unnamed;

@Serializable2
public final class Settings2
{
    public static final ColumnDataCompanion Companion;
    public boolean enabled;
    public String label;
    
    static {
        Companion = new ColumnDataCompanion();
    }
    
    public Settings2() {
        this.label = "";
    }
    
    public Settings2(int i) {
    }
}
