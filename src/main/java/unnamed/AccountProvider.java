/*
 * Three account providers, each carrying a fixed integer code from 1 to 3.
 */
package unnamed;

public enum AccountProvider {
    ZOHO(1),
    GOOGLE(2),
    BAIDU(3);

    private int value;

    AccountProvider(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }
}
