package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Colours a module page draws its rows and labels with. Background styles 1 to 7 each give a
 * background and the text colour that reads on it; styles 8 and 9 are striped rows, which the
 * row adapters paint themselves from the stripe colours by position.
 */
public final class ColorSchema {
	public int stripeEvenColor;
	public int stripeOddColor;
	public int altStripeEvenColor = 0xffe6eef5;
	public int altStripeOddColor = 0xffd3e1ec;
	public int dividerColor = 0xffd0d0d0;
	public int altDividerColor = 0xff8fb1cc;
	/**
	 * Text colour where the style sets no background.
	 */
	public int textColor;

	/**
	 * BACKGROUNDS and TEXT_COLORS pair by index: style n uses index n - 1, so both arrays must
	 * keep the same length.
	 */
	private static final int[] BACKGROUNDS = { 0xffffffff, 0xfff2f2f2, 0xff5f5f5f, 0xff222222,
			0xff2f6fa8, 0xffb8322f, 0xff4a8a2f };
	private static final int[] TEXT_COLORS = { 0xff000000, 0xff000000, 0xffffffff, 0xffffffff,
			0xffffffff, 0xffffffff, 0xffffffff };

	public ColorSchema(Resources resources) {
		stripeEvenColor = resources.getColor(R.color.listcolor2);
		stripeOddColor = resources.getColor(R.color.listcolor1);
		textColor = resources.getColor(R.color.listtitlecolor);
	}

	/**
	 * Gives the view the background of backgroundStyle and returns the text colour to use on it.
	 * Style 0 makes the view transparent, so the page background shows; the striped styles 8 and
	 * 9 leave it as it is.
	 */
	public int applyBackground(View view, int backgroundStyle) {
		if (backgroundStyle == 0) {
			view.setBackgroundColor(Color.TRANSPARENT);
		} else if (backgroundStyle > 0 && backgroundStyle <= BACKGROUNDS.length) {
			view.setBackgroundColor(BACKGROUNDS[backgroundStyle - 1]);
			return TEXT_COLORS[backgroundStyle - 1];
		}
		// Reached for style 0, the striped styles 8 and 9, and any style out of range, negatives
		// included.
		return textColor;
	}
}
