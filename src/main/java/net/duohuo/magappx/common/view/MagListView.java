/*
 * Turns vertical drags on a list into pull gestures. A touch-down records the finger's Y, and on
 * release the travel, in units of 100dp, goes to the subclass's onTopUp or onBottomUp when the
 * list can't scroll further that way. Empty header and footer boxes are sized from that progress,
 * and onTopBack collapses the header box again.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.duohuo.core.util.IUtil;
import net.meijiao.R;

public abstract class MagListView extends ListView {

	public interface PageAdapter {
		void refresh();
		boolean hasMore();
		void next();
	}

	protected View topBox, footBox;

	float downY;

	public MagListView(Context context, AttributeSet attributes) {
		super(context, attributes);
		LinearLayout top = new LinearLayout(context), foot = new LinearLayout(context);
		// Each box is full width and zero height, so it stays hidden until a height is set.
		top.addView(topBox = inflate(context, R.layout.pull_box, null), -1, 0);
		foot.addView(footBox = inflate(context, R.layout.pull_box, null), -1, 0);
		addHeaderView(top);
		addFooterView(foot);
	}

	public abstract boolean onTopUp(float progress);

	public abstract boolean onBottomUp(float progress);

	public PageAdapter getPageAdapter() {
		// Adding header and footer views makes ListView wrap the set adapter, so the cast unwraps
		// it; the adapter must implement PageAdapter or this throws.
		return getAdapter() == null ? null : (PageAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
	}

	public void onTopBack(boolean success, String tip) {
		topBox.getLayoutParams().height = 0;
		topBox.requestLayout();
	}

	public void onUpdateBottom(float progress) {
		footBox.getLayoutParams().height = (int) (progress * IUtil.dip2px(getContext(), 100));
		footBox.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Positive means the finger moved down; for example, 150dp of travel gives 1.5.
			float progress = (event.getY() - downY) / IUtil.dip2px(getContext(), 100);
			if (progress > 0 && !canScrollVertically(-1)) {
				return onTopUp(progress);
			} else if (progress < 0 && !canScrollVertically(1)) {
				return onBottomUp(-progress);
			}
		}
		return super.onTouchEvent(event);
	}

}
