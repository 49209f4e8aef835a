/*
 * Describes a serializable type: its name, inline and nullable flags, and its elements by index or
 * name, each with its own descriptor, annotations and optional flag.
 */
package unnamed;

import java.util.List;

public interface TypeDescriptor {

	public String getName();

	public boolean isInline();

	public boolean isNullable();

	public int getElementCount();

	public String getElementName(int index);

	public int indexOf(String name);

	public TypeDescriptor getElementDescriptor(int index);

	public List getElementAnnotations(int index);

	public boolean isElementOptional(int index);

	public List getAnnotations();

	public UiUtils getDescriptor();
}
