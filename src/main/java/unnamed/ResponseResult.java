package unnamed;

/**
 * The answer of a log-in, registration or user name change: its status and the login string the app sends from then on ("" when missing).
 */
public final class ResponseResult {
	public ChoiceDialogData status;
	public String loginStr="";

	public ResponseResult(JsonObject src) throws WrappedException{
		// This stays null when StatusInfo is missing. ChoiceDialogData is then built from that
		// null.
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		status=new ChoiceDialogData(statusInfo_data);
		loginStr=src.has("LoginStr") ? src.getString("LoginStr") : "";
	}
}
