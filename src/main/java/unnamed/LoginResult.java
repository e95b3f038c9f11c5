package unnamed;

/**
 * The answer of an automatic registration: its status, the login string, and the user name and
 * password the server made for the new account. Missing strings stay "".
 */
public final class LoginResult {
	public ChoiceDialogData status;
	public String loginStr="";
	public String userName="";
	public String password="";

	/**
	 * A missing StatusInfo still gives a status built from null, so status is never null.
	 */
	public LoginResult(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		status=new ChoiceDialogData(statusInfo_data);
		loginStr=src.has("LoginStr") ? src.getString("LoginStr") : "";
		userName=src.has("UserName") ? src.getString("UserName") : "";
		// The key is spelled "PassWord", with a capital W.
		password=src.has("PassWord") ? src.getString("PassWord") : "";
	}
}
