/*
 * Converts a length in density-independent pixels to whole screen pixels, rounding to the nearest.
 */
package net.duohuo.core.util;

import android.content.Context;

public class IUtil {

	public static int dip2px(Context context, float dip) {
		return Math.round(dip * context.getResources().getDisplayMetrics().density);
	}

}
