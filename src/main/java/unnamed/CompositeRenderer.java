/*
 * Writes each child command to the same writer in array order, so a group acts as one command. An
 * empty array writes nothing.
 */
package unnamed;

public final class CompositeRenderer implements CommandInterface {
  public final CommandInterface[] children;

  public CompositeRenderer(CommandInterface[] children) {
    this.children = children;
  }

  @Override
  public final void writeTo(CommandWriter writer) {
    for (CommandInterface child : children) {
      child.writeTo(writer);
    }
  }
}
