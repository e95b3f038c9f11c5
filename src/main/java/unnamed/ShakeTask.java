/*
 * Background load for a shake: marks the activity running and fetches one list page for its action
 * item. On success it stores the first entry and posts the activity's show runnable to its
 * handler; otherwise it calls onShakeFailed.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CShakeActivity;

public final class ShakeTask implements Runnable {
	private CShakeActivity activity;
	public ShakeTask(CShakeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		try
		{
			CShakeActivity.setRunning(activity, true);
			CShakeActivity.setListResult(activity,AppUtils.loadListPage(activity,CShakeActivity.getActionItem(activity) , 0, CShakeActivity.getImageSize(activity),false));
			
			if(CShakeActivity.getListResult(activity).status.success){
			
				CShakeActivity.setShakeItem(activity,(ListEntry)CShakeActivity.getListResult(activity).items.get(0));
				CShakeActivity.getHandler(activity).post(CShakeActivity.getShowRunnable(activity));
			}else{
				activity.onShakeFailed();
			}
			
		}catch(Exception ex){
			 // An empty result list also lands here, since get(0) throws on it.
			 ex.printStackTrace();
			 activity.onShakeFailed();
		}
	}
}
