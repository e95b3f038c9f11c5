package unnamed;

import java.io.Serializable;

/**
 * How the home configuration asks the app to run (key "WebModeInfo"): type 0 is the native home,
 * 1 hands off to HtmlModeActivity at url, 2 to PhoneGap at the bundled page assetPath under
 * assets/www. fullScreenMode hides the title and tool bars behind a floating button; titleFixed
 * keeps the title instead of showing each page's. A missing WebModeInfo (src null) or missing key
 * gives type 0, empty strings and false.
 */
public final class WebModeInfo implements Serializable {
	/**
	 * Fixed so stored instances stay readable; change it only if the fields change incompatibly.
	 */
	private static final long serialVersionUID = -4632093516213306614L;
	public int type=0;
	public String url="";
	public String assetPath="";
	public boolean fullScreenMode=false;
	public boolean titleFixed=false;

	public WebModeInfo(JsonObject src) throws WrappedException{
		// A null src keeps every default, so a configuration without WebModeInfo runs the native
		// home.
		if(src!=null){
			type=src.has("Type") ? src.getInt("Type") : 0;
			url=src.has("URL") ? src.getString("URL") : "";
			assetPath=src.has("AssetPath") ? src.getString("AssetPath") : "";
			fullScreenMode=src.has("FullScreen") ? src.getBoolean("FullScreen") : false;
			titleFixed=src.has("TitleFixed") ? src.getBoolean("TitleFixed") : false;
		}
	}
}
