package unnamed;

import java.util.ArrayList;

/**
 * The goods page's detail ("GoodsDetail" of /content/Show): the goods' own status, the goods with
 * its pictures, prices and buy button, a remark, the goods-info button, the shop that sells it and
 * related goods. The goods, remark, goods-info and shop parts are always built (from null when
 * their key is missing), so their strings are "" and their actions and buttons null; a missing
 * related list is empty.
 */
public final class CommodityDetail {
	public ChoiceDialogData status;
	public Goods goods;
	public Remark remark;
	public GoodsInfo goodsInfo;
	public Shop shop;
	/**
	 * Holds GoodsItem objects; never null.
	 */
	public ArrayList relatedGoods=new ArrayList();

	/**
	 * A button of the page: whether it shows, its text, whether it is greyed out and its style (0
	 * grey, 1 buy, 2 info).
	 */
	public static final class Button {
		public boolean visible=false;
		public String text="";
		public boolean disabled=false;
		public int style=0;

		/**
		 * src must not be null here, unlike the part constructors; callers build a Button only
		 * when its key exists.
		 */
		Button(JsonObject src) throws WrappedException{
			visible=src.has("Visible") ? src.getBoolean("Visible") : false;
			text=src.has("Text") ? src.getString("Text") : "";
			disabled=src.has("Disabled") ? src.getBoolean("Disabled") : false;
			style=src.has("Style") ? src.getInt("Style") : 0;
		}
	}

	/**
	 * The goods. pictureUrls holds at least one entry: without pictures it is one "".
	 */
	public static final class Goods {
		public String[] pictureUrls=new String[]{""};
		public String title="";
		public String promotionName="";
		public String promotionPrice="";
		public String originalPrice="";
		public String expressFee="";
		public String volume="";
		public String deadline="";
		public Button buyButton;
		public ActionItem buyAction;

		Goods(JsonObject src) throws WrappedException{
			if(src!=null){
				if(src.has("Pictures")) {
					JsonArrayWrapper arrayWrapper=src.getArray("Pictures");
					// An empty Pictures array keeps the default single entry instead of giving a
					// zero-length array.
					if(arrayWrapper.list.size()>0) {
						pictureUrls=new String[arrayWrapper.list.size()];
						for(int i=0;i<pictureUrls.length;i++){
							// String.valueOf gives "null" for a null entry and the text form of
							// any non-string entry.
							pictureUrls[i]=String.valueOf(arrayWrapper.list.get(i));
						}
					}
				}
				title=src.has("Title") ? src.getString("Title") : "";
				promotionName=src.has("PromotionName") ? src.getString("PromotionName") : "";
				promotionPrice=src.has("PromotionPrice") ? src.getString("PromotionPrice") : "";
				originalPrice=src.has("OriginalPrice") ? src.getString("OriginalPrice") : "";
				expressFee=src.has("ExpressFee") ? src.getString("ExpressFee") : "";
				volume=src.has("Volume") ? src.getString("Volume") : "";
				deadline=src.has("Deadline") ? src.getString("Deadline") : "";
				// Unlike the strings, a missing BuyButton stays null, and the page must check it.
				buyButton=src.has("BuyButton") ? new Button(src.getObject("BuyButton")) : null;
				// Read apart from the button, so the action may exist without a button or the
				// reverse.
				buyAction=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
			}
		}
	}

	/**
	 * A buyer's remark on the goods, and the action that lists all remarks.
	 */
	public static final class Remark {
		public String content="";
		public String userName="";
		public String time="";
		public ActionItem action;

		Remark(JsonObject src) throws WrappedException{
			if(src!=null){
				content=src.has("Content") ? src.getString("Content") : "";
				userName=src.has("UserName") ? src.getString("UserName") : "";
				time=src.has("Time") ? src.getString("Time") : "";
				// Null when absent; the page then has no action for listing all remarks.
				action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
			}
		}
	}

	/**
	 * The button that opens the goods' full description.
	 */
	public static final class GoodsInfo {
		public Button button;
		public ActionItem action;

		GoodsInfo(JsonObject src) throws WrappedException{
			if(src!=null){
				button=src.has("Button") ? new Button(src.getObject("Button")) : null;
				action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
			}
		}
	}

	/**
	 * The shop: name, logo, score (a drawable name of the app or an image URL) and the action that
	 * opens it.
	 */
	public static final class Shop {
		public String name="";
		public String logoUrl="";
		public String score="";
		public ActionItem action;

		Shop(JsonObject src) throws WrappedException{
			if(src!=null){
				name=src.has("Name") ? src.getString("Name") : "";
				logoUrl=src.has("LogoURL") ? src.getString("LogoURL") : "";
				score=src.has("Score") ? src.getString("Score") : "";
				action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
			}
		}
	}

	/**
	 * A missing StatusInfo gives a failed status, which the page shows instead of the goods.
	 */
	public CommodityDetail(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		status=new ChoiceDialogData(statusInfo_data);
		// A null block still builds the part, so goods, remark, goodsInfo and shop are never null.
		goods=new Goods(src.has("Goods") ? src.getObject("Goods") : null);
		remark=new Remark(src.has("Remark") ? src.getObject("Remark") : null);
		goodsInfo=new GoodsInfo(src.has("GoodsInfo") ? src.getObject("GoodsInfo") : null);
		shop=new Shop(src.has("Shop") ? src.getObject("Shop") : null);
		// A missing RelatedGoods key leaves the list empty; each entry present must be an object.
		if(src.has("RelatedGoods")) {
			JsonArrayWrapper arrayWrapper=src.getArray("RelatedGoods");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				relatedGoods.add(new GoodsItem(arrayWrapper.getObject(i)));
			}
		}
	}
}
