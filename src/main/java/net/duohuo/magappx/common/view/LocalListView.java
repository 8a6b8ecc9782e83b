/*
 * Handles drag releases on a pull-to-refresh list: past a threshold it shows a 60dp loading header
 * or footer and then either asks the page adapter to refresh or load the next page, or resets
 * right away. The public isHasMore flag and whether an adapter exists choose which path runs.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.meijiao.R;

public class LocalListView extends MagListView {

	/**
	 * When true, both releases skip the adapter and just reset the header or footer.
	 */
	public boolean isHasMore = false;

	public LocalListView(Context context, AttributeSet attributes) {
		super(context, attributes);

	}

	@Override
	public boolean onTopUp(float progress) {
		// Triggers from about 0.834 up: 0.85 times 1.2 is 1.02 and refreshes, while 0.8 gives 0.96
		// and cancels.
		if (progress*1.2f >= 1) {
			((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
			((AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array)).getDrawable()).start();
			ViewGroup.LayoutParams lp = topBox.getLayoutParams();
			lp.height = IUtil.dip2px(getContext(), 60);
			topBox.setLayoutParams(lp);
			((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
			if (getPageAdapter() == null) {// 没有adpater的 列表，直接关掉刷新状态
				onTopBack(true, "刷新完成");
			} else if(isHasMore){
				onTopBack(true, "刷新完成");
			}else {     //刷新，利用Adapter中的刷新机制，不用外部监控
				// No onTopBack call on this path, so the header stays in its loading state after
				// the refresh request.
				getPageAdapter().refresh();
			}
			return true;
		} else {
			// A cancelled pull still returns true, unlike onBottomUp, which returns false below
			// its threshold.
			onTopBack(false, "取消刷新");
			return true;
		}
	}

	@Override
	public boolean onBottomUp(float progress) {
		if (progress >= 0.8f) {
			// With no footer, a release past the threshold changes nothing but still returns true.
			if (footBox != null) {
				((ImageView) footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
				((AnimationDrawable) ((ImageView) footBox.findViewById(R.id.array)).getDrawable()).start();
				ViewGroup.LayoutParams lp = footBox.getLayoutParams();
				lp.height = IUtil.dip2px(getContext(), 60);
				footBox.setLayoutParams(lp);
				footBox.findViewById(R.id.tips).setVisibility(View.GONE);
				if (isHasMore) {
					onUpdateBottom(0);
				} else {
					// 如果有 以下条件满足才可以加载
					if (getPageAdapter() != null && getPageAdapter().hasMore()) {
						// The next page is only requested when the adapter reports more; otherwise
						// the footer is reset.
						getPageAdapter().next();
					} else { //不能加载了，也重置状态
						onUpdateBottom(0);
					}
				}
			}
			return true;
		} else {
			onUpdateBottom(0f);
			return false;
		}
	}

}
