package unnamed;

/**
 * The answer of a request that only reports how it went: its StatusInfo as data, built from null
 * when the key is missing.
 */
public final class HttpResult {
	public ChoiceDialogData data;

	public HttpResult(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		// data is always set; with no StatusInfo, ChoiceDialogData gets null.
		data=new ChoiceDialogData(statusInfo_data);
	}
}
