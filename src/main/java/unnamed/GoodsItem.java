package unnamed;

/**
 * One related goods item under a goods page: its name, picture and the action a tap opens. Missing
 * strings give "", a missing action null.
 */
public final class GoodsItem {
	public String name="";
	public String imageUrl="";
	public ActionItem action;

	public GoodsItem(JsonObject src) throws WrappedException{
		name=src.has("Title") ? src.getString("Title") : "";
		imageUrl=src.has("ImageURL") ? src.getString("ImageURL") : "";
		// Parse errors leave the constructor as WrappedException, so no half-built item is
		// returned.
		action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
