/*
 * Builds the module-style home page from homeConfig.modulePage, so it must run on the UI thread.
 * The background colour is applied and the background image is loaded asynchronously. The splash
 * views are swapped for the content views only if the modules were added.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

public final class ModulePageLoader implements Runnable {

	private main activity;

	public ModulePageLoader(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {

		// A colour of 0 is treated as unset, so a fully transparent background can't be chosen
		// here.
		if (activity.homeConfig.modulePage.backgroundColor != 0) {
			main.getBackgroundView(activity).setBackgroundColor(
					activity.homeConfig.modulePage.backgroundColor);
		}
		if (activity.homeConfig.modulePage.backgroundImage != null
				&& !activity.homeConfig.modulePage.backgroundImage.equals("")) {
			new BackgroundImageTask(activity, main.getBackgroundView(activity),
					activity.homeConfig.modulePage.backgroundImage).execute(new Object[0]);
		}
		AppUtils.printDebugLog("addModulePage          1");
		// When addModules returns false, the splash stays visible and the loading flag stays set.
		if (main.getModuleContainer(activity)
				.addModules(activity.homeConfig.modulePage)) {

			main.getBackgroundView(activity).setVisibility(View.VISIBLE);

			activity.findViewById(R.id.splash).setVisibility(View.GONE);
			activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			activity.findViewById(R.id.footerList)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);

			main.setContentReady(true);
			main.setLoading(activity, false);
		}
	}
}
