/*
 * Registers an account automatically in the background. Then, on the UI thread, it publishes the
 * returned login string, may show the new credentials in a dialog, saves them to the private
 * "login" preferences and marks the main screen as logged in. doInBackground fills result, success
 * and statusMessage, and onPostExecute reads those fields rather than its parameter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

public final class AutoRegisterTask extends AsyncTask{
	private boolean success=false;
	private String statusMessage;
	private Context activity;
	private LoginResult result;
	public AutoRegisterTask(Context context){
		this.activity=context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		try{
			String apiUrl=ApiParams.resolveApiUrl(this.activity, "")+"/passport/UserRegAuto."+ApiParams.format+"?DevName="+this.activity.getString(R.string.DevName)+ApiParams.buildQueryString(this.activity);
			this.result=new LoginResult(HttpJsonClient.loadJsonCached(this.activity, apiUrl, 0, false, true));
			success=this.result.status.success;
			// status.message is kept in statusMessage and shown as the dialog title. The password
			// in the message and the saved one come from result.password.
			this.statusMessage=this.result.status.message;
		}catch(Exception e){
			// If the request or the parsing throws, success stays false and onPostExecute skips
			// every step.
			e.printStackTrace();
		}
		return success;
	}
	@Override
	protected final void onPostExecute(Object param){
		if(this.success){
			ApiParams.loginStr=this.result.loginStr;
			String password=this.result.password;
			// The dialog appears only when the AutoReg string resource is empty. With any other
			// value no dialog is shown, but the credentials below are still saved.
			if(!this.activity.getString(R.string.AutoReg).equals("")){//禁止自动注册弹窗提示
				
			}else{
				new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(this.statusMessage)
				.setMessage(this.activity.getString(R.string.autoreg)+"：\n\n"
						+this.activity.getString(R.string.username)+"："+this.result.userName+this.activity.getString(R.string.password)+"："+password+"\n\n"+(this.activity.getString(R.string.messagestring5)))
				.show();
			}
			SharedPreferences saveShared = this.activity.getSharedPreferences("login", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor saveEdit = saveShared.edit();
			saveEdit.putString("loginstr", this.result.loginStr);
			saveEdit.putString("username", this.result.userName);
			saveEdit.putString("password", password);
			// commit writes synchronously, so the saved login is stored before onRegistered runs.
			saveEdit.commit();
			main.loggedIn=true;
			AppUtils.printDebugLog("reg success");
			main.onRegistered(this.activity);
		}
		super.onPostExecute(param);
	}
	
}
