/*
 * Declares one no-argument initialize method for implementing types.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
