/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating when the animation starts;
 * when it ends, the bar is marked hidden first and then no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnovel.yzms.client1872795.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar=null;
	public MenuHideAnimationListener(BaseMenuBar menuBar){
		this.menuBar=menuBar;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(this.menuBar,false);
		BaseMenuBar.setAnimating(this.menuBar,false);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar,true);
	}
}
