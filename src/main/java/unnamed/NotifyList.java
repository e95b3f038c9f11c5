package unnamed;

import java.util.ArrayList;

/**
 * The notices the server has for the user since the last one seen (/utility/Notify), newest
 * first. A missing "Items" gives an empty list.
 */
public final class NotifyList {
	/**
	 * Never null. Items are added in array order, so the server's newest-first order is kept.
	 */
	public ArrayList<Item> items=new ArrayList<Item>();

	/**
	 * One notice: its id, its text and the page it links to ("" for none).
	 */
	public static final class Item {
		public int id;
		public String message;
		public String url;

		/**
		 * Same keys and defaults as NotifyItem; src must not be null.
		 */
		Item(JsonObject src) throws WrappedException{
			id=src.has("ID") ? src.getInt("ID") : 0;
			message=src.has("Message") ? src.getString("Message") : "";
			url=src.has("URL") ? src.getString("URL") : "";
		}
	}

	public NotifyList(JsonObject src) throws WrappedException{
		if(src.has("Items")) {
			JsonArrayWrapper arrayWrapper=src.getArray("Items");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				items.add(new Item(arrayWrapper.getObject(i)));
			}
		}
	}
}
