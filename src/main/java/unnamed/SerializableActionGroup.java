/*
 * Final ListEntry subclass that adds only a fixed serialVersionUID.
 */
package unnamed;

public final class SerializableActionGroup extends ListEntry {
	private static final long serialVersionUID = 8604898584680726441L;
}
