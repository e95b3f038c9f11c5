/*
 * Final GridItem subclass that adds only a fixed serialVersionUID.
 */
package unnamed;

public final class SerializableGalleryItem extends GridItem {
	private static final long serialVersionUID = -892905031929311426L;
}
