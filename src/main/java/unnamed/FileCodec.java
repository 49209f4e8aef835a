/*
 * Reads values of one element type from a File and writes them back.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
    Class getElementType();

    Object read(File path) throws FileNotFoundException;

    void write(Object value) throws IOException;
}
