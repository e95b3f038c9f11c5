package unnamed;

import java.io.Serializable;

/**
 * How a module is drawn. A module without a style object gets the defaults: no background, no
 * divider, one column, display mode 1, large images, default alignment and black text.
 */
public final class ModuleStyle implements Serializable {
	private static final long serialVersionUID = 7533197830164470427L;
	/** 1 centre, 2 left, 3 right, anything else the layout default. */
	public int alignment = 0;
	/** 0 none, 1 to 7 a colour of the page's colour schema, 8 and 9 striped rows. */
	public int backgroundStyle = 0;
	/**
	 * 0 when missing, unlike the other settings, so a column layout then gets no count from the
	 * server.
	 */
	public int columnCount = 0;
	/** 1 one entry per row; 2 entries in columnCount columns; 3 the same on a single line. */
	public int displayMode = 1;
	/** 0 none, 1 the alternative divider colour, other values the normal one. */
	public int dividerStyle = 0;
	/** 1 small, 2 middle, 3 large. */
	public int imageSize = 3;
	public int navTextColor = 0xff000000;
	public int textColor = 0xff000000;

	public ModuleStyle(JsonObject json) throws WrappedException {
		// A null style keeps the field defaults, which match the per-key defaults below, so a
		// missing object and missing keys come out the same.
		if (json == null)
			return;
		alignment = json.has("Alignment") ? json.getInt("Alignment") : 0;
		backgroundStyle = json.has("BackgroundStyle") ? json.getInt("BackgroundStyle") : 0;
		columnCount = json.has("ColumnCount") ? json.getInt("ColumnCount") : 0;
		displayMode = json.has("DisplayMode") ? json.getInt("DisplayMode") : 1;
		dividerStyle = json.has("DividerStyle") ? json.getInt("DividerStyle") : 0;
		imageSize = json.has("ImageSize") ? json.getInt("ImageSize") : 3;
		// Both colours go through parseColor, so an unreadable value falls back to opaque black,
		// 0xff000000.
		navTextColor = ModulePage.parseColor(json, "NavTextColor", 0xff000000);
		textColor = ModulePage.parseColor(json, "TextColor", 0xff000000);
	}
}
