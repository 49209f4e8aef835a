/*
 * A value pair of a Class and an int kind, compared by class identity and kind. Its toString names
 * kind 1 required, 0 optional and any other value set, and always reports direct=true.
 */
package unnamed;

public final class Dependency {
    public final Class anInterface;
    public final int type;

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Dependency) {
            if ((this.anInterface == ((Dependency) object).anInterface)) {
                if ((this.type == ((Dependency) object).type)) {
                    return true;
                }
                
                return false;
            }
            
            return false;
        }
        
        return false;
    }

    public Dependency(Class anInterface, int type) {
        this.anInterface = anInterface;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the multiplier 1000003, so equal pairs hash equally.
        return ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.type) * 1000003;
    }

    @Override
    public final String toString() {
        return "Dependency{anInterface=" + this.anInterface + ", type=" + (this.type == 1 ? "required" : this.type == 0 ? "optional" : "set") + ", direct=" + true + "}";
    }
}
