package unnamed;

import java.util.ArrayList;

/**
 * One page of a list (/content/List): its status, title, menu actions, entries (ListEntry),
 * grid entries (GridItem) and paging. Missing keys leave the lists empty and the title "";
 * StatusInfo and PageInfo are always built, from null when the key is missing.
 */
public final class ListPage {
	public ChoiceDialogData status;
	public String title="";
	public ArrayList menuItems=new ArrayList();
	public ArrayList items=new ArrayList();
	public ArrayList gridItems=new ArrayList();
	public PageInfo paging;

	public ListPage(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		// ChoiceDialogData is built even from null, so status is never null.
		status=new ChoiceDialogData(statusInfo_data);
		title=src.has("Title") ? src.getString("Title") : "";
		if(src.has("MenuActionItems")) {
			JsonArrayWrapper arrayWrapper=src.getArray("MenuActionItems");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				// Each array element must be an object; one non-object makes the whole page fail
				// with WrappedException.
				menuItems.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
		if(src.has("Items")) {
			JsonArrayWrapper arrayWrapper=src.getArray("Items");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				items.add(new ListEntry(arrayWrapper.getObject(i)));
			}
		}
		if(src.has("GridItems")) {
			JsonArrayWrapper arrayWrapper=src.getArray("GridItems");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				gridItems.add(new GridItem(arrayWrapper.getObject(i)));
			}
		}
		JsonObject pageInfo_data=null;
		if(src.has("PageInfo")){
			pageInfo_data=src.getObject("PageInfo");
		}
		paging=new PageInfo(pageInfo_data);
	}
}
