/*
 * One home screen section parsed from JSON: its id, image, name, comment and the actions it opens.
 * Missing keys give 0 or empty strings. The no-argument constructor leaves the strings null and
 * the action list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ZidInfo implements Serializable {
	private static final long serialVersionUID = 2003206674040395679L;
	public int zid;
	public String imageUrl;
	public String imageVersion;
	public String name;
	public String comment;
	public ArrayList<ActionItem> actionItems=new ArrayList<ActionItem>();
	public ZidInfo(){
		
	}
	public ZidInfo(JsonObject json) throws WrappedException{
		actionItems=new ArrayList();
		zid=json.has("ZID") ? json.getInt("ZID") : 0;
		imageUrl=json.has("ZIMG") ? json.getString("ZIMG") : "";
		imageVersion=json.has("ImgVer") ? json.getString("ImgVer") : "";
		name=json.has("ZName") ? json.getString("ZName") : "";
		if(json.has("IsSelected")) {
			json.getBoolean("IsSelected");
		}
		comment=json.has("ZComment") ? json.getString("ZComment") : "";
		if(json.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper=json.getArray("ActionItems");
			// Actions keep the order of the JSON array. The click handlers launch index 0 when
			// there is exactly one action.
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				ActionItem action=new ActionItem(arrayWrapper.getObject(i));
				actionItems.add(action);
			}
		}
	}
}
