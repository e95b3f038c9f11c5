package unnamed;

import java.util.ArrayList;

/**
 * A list of posts inside a detail page, with the action that opens more of it. The items are
 * WeiboPost rows (a person's posts) or WeiboStatus rows (a post's replies and comments), as the
 * constructor is told. A missing "ActionItem" leaves the action null, which the screens read as
 * "no more".
 */
public final class ListSection {
	public ArrayList items=new ArrayList();
	public ActionItem action;

	public ListSection(JsonObject src, boolean posts) throws WrappedException{
		if(src.has("Items")) {
			JsonArrayWrapper arrayWrapper=src.getArray("Items");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				// posts holds for the whole array, so one section never mixes the two row types.
				if(posts)
					items.add(new WeiboPost(arrayWrapper.getObject(i)));
				else
					items.add(new WeiboStatus(arrayWrapper.getObject(i)));
			}
		}
		action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
	}
}
