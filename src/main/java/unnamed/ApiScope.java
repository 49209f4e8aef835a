/*
 * Four scopes, each with a fixed integer code from 0 to 3 in declaration order, read through
 * getCode.
 */
package unnamed;

public enum ApiScope {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);
    
    public final int getCode() {
        return this.code;
    }
    
    private final int code;
    
    private ApiScope(int code) {
        this.code = code;
    }
    

}
