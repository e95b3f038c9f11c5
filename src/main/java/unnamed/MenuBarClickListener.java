/*
 * Click handler that passes each click on its view to the menu bar's toggle.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar=menuBar;
	}
	
	@Override
	public final void onClick(View view) {
		this.menuBar.toggle();
	}
}
