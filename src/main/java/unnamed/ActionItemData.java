/*
 * Subtype of ListEntry that adds nothing but its own serialVersionUID for Java serialization.
 */
package unnamed;

public final class ActionItemData extends ListEntry {
    private static final long serialVersionUID = 4928038244174773571L;
}
