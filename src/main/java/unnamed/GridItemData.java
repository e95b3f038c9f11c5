/*
 * Subtype of GridItem that adds only its own serialVersionUID for serialization.
 */
package unnamed;

public final class GridItemData extends GridItem {
    private static final long serialVersionUID = 6743961097064079874L;
}
