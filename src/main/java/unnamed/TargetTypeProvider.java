/*
 * Implemented by anything that can report its TargetType.
 */
package unnamed;

import com.zoho.zdcommon.dataModal.TargetType;

public interface TargetTypeProvider {
    TargetType getTargetType();
}
