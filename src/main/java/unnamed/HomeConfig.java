/*
 * Parses the home screen JSON into what the main screen reads: an HTML page, a module page or a
 * list of sections, plus the actions for the bottom menu. StatusInfo and WebModeInfo are always
 * built first. Everything else is read only when StatusInfo reports success. Otherwise the object
 * keeps empty lists, a uiControl of 0, an orgHtml of "" and a null modulePage.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class HomeConfig implements Serializable {
	private static final long serialVersionUID = 3222088428522365859L;
	public WebModeInfo webModeInfo;
	public String orgHtml="";
	/**
	 * A value of 0 selects the grid layout in ShowContentRunnable, and any other value selects the
	 * list layout.
	 */
	public int uiControl=0;
	public ArrayList<ZidInfo> items;
	public ModulePage modulePage;
	public ArrayList<ActionItem> menuActionItems;
	private ChoiceDialogData statusInfo;
	
	public HomeConfig(JsonObject src)  throws WrappedException{
		Boolean hideAccountButton=false;
		Boolean hideMoreButton=false;
		Boolean hideNewButton=false;
		Boolean hideDzButton=false;
		Boolean hideOptionButton=false;
		Boolean hideFeedBackButton=false;
		items=new ArrayList();
		items=new ArrayList();
		menuActionItems=new ArrayList();
		JsonObject statusInfo_data=null;
		// When a key is missing, null is passed on, so ChoiceDialogData and WebModeInfo are still
		// built, from null.
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		statusInfo=new ChoiceDialogData(statusInfo_data);
		
		JsonObject webModeInfo_data=null;
		if(src.has("WebModeInfo")){
			webModeInfo_data=src.getObject("WebModeInfo");
		}
		webModeInfo= new WebModeInfo(webModeInfo_data);
		if(statusInfo.success){
			JsonObject pageInfo_data=null;
			if(src.has("PageInfo")){
				pageInfo_data=src.getObject("PageInfo");
			}
			PageInfo pageInfo=new PageInfo(pageInfo_data);
			uiControl=src.has("UIControl") ? src.getInt("UIControl") : 0;
			hideAccountButton=src.has("HideAccount") ? src.getBoolean("HideAccount") : false;
			hideMoreButton=src.has("HideMore") ? src.getBoolean("HideMore") : false;
			hideNewButton=src.has("HideNew") ? src.getBoolean("HideNew") : false;
			hideDzButton=src.has("HideDZ") ? src.getBoolean("HideDZ") : false;
			hideOptionButton=src.has("HideOption") ? src.getBoolean("HideOption") : false;
			hideFeedBackButton=src.has("HideFeedBack") ? src.getBoolean("HideFeedBack") : false;
			String moreUrl=src.has("MoreURL") ? src.getString("MoreURL") : "";
			orgHtml=src.has("OrgHTML") ? src.getString("OrgHTML") : "";
			modulePage=src.has("ModulePage") ? new ModulePage(src.getObject("ModulePage")) : null;
			if(src.has("Items")) {
				JsonArrayWrapper arrayWrapper=src.getArray("Items");
				// Entries keep the order of the JSON array, which is the position order that the
				// item click listeners index into.
				for(int i=0,count=arrayWrapper.list.size();i<count;i++){
					ZidInfo data=new ZidInfo(arrayWrapper.getObject(i));
					items.add(data);
				}
			}
			if(src.has("MenuActionItems")) {
				JsonArrayWrapper arrayWrapper=src.getArray("MenuActionItems");
				for(int i=0,count=arrayWrapper.list.size();i<count;i++){
					ActionItem data=new ActionItem(arrayWrapper.getObject(i));
					menuActionItems.add(data);
				}
			}
		}
	}
}
