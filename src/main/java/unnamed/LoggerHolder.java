/*
 * Holds one static java.util.logging Logger named after this class.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggerHolder {

    public static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());

}
