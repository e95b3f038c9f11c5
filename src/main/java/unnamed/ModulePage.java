package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page as the server sends it (the DynaPage answer, or "ModulePage" in the home
 * configuration). A non-empty html is shown in a web view; otherwise the modules are laid out
 * natively. Missing keys give empty strings, colour 0 and no modules.
 */
public final class ModulePage implements Serializable {
	private static final long serialVersionUID = 4101512718373660321L;
	public String html = "";
	/**
	 * 0 when none is set.
	 */
	public int backgroundColor = 0;
	public String backgroundImageUrl = "";
	/**
	 * The same value as backgroundImageUrl.
	 */
	public String backgroundImage = "";
	public ArrayList modules = new ArrayList();

	public ModulePage(JsonObject json) throws WrappedException {
		html = json.has("HTML") ? json.getString("HTML") : "";
		// The default 0 is fully transparent in ARGB, and an unreadable colour string also gives
		// 0.
		backgroundColor = parseColor(json, "BackgroundColor", 0);
		backgroundImageUrl = json.has("BackgroundImage") ? json.getString("BackgroundImage") : "";
		// Copied after reading, so both fields always hold the same string.
		backgroundImage = backgroundImageUrl;
		if (json.has("Modules")) {
			JsonArrayWrapper arrayWrapper = json.getArray("Modules");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				// Each entry becomes a PageModule, in array order.
				modules.add(new PageModule(arrayWrapper.getObject(i)));
			}
		}
	}

	/**
	 * Reads a colour written as "#RRGGBB" or "#AARRGGBB"; a missing or unreadable value gives def.
	 */
	static int parseColor(JsonObject json, String key, int def) throws WrappedException {
		if (!json.has(key))
			return def;
		try {
			// Color.parseColor also takes colour names such as "red"; "#FF0000" gives 0xFFFF0000.
			// Any other text throws IllegalArgumentException, which gives def.
			return Color.parseColor(json.getString(key));
		} catch (IllegalArgumentException e) {
			return def;
		}
	}
}
