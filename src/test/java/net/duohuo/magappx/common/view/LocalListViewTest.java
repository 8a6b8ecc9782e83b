/*
 * Runs under Robolectric and counts calls on a stub paging adapter, to check that a pull-down
 * release refreshes and a pull-up release loads the next page.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalListViewTest {

	int refreshes, nexts;

	LocalListView list = new LocalListView(RuntimeEnvironment.getApplication(), null);

	/**
	 * hasMore is always true, so a next page is always reported as available.
	 */
	class Pages extends ArrayAdapter<String> implements MagListView.PageAdapter {
		Pages() {
			super(list.getContext(), 0);
		}
		public void refresh() {
			refreshes++;
		}
		public boolean hasMore() {
			return true;
		}
		public void next() {
			nexts++;
		}
	}

	{
		list.setAdapter(new Pages());
	}

	@Test
	public void pullDownRefreshes() {
		list.onTopUp(0.8f);
		// The second release comes straight after the first, yet the test expects only one
		// refresh.
		list.onTopUp(0.84f);
		assertEquals(1, refreshes);
	}

	@Test
	public void pullUpLoadsNextPage() {
		list.onBottomUp(0.8f);
		assertEquals(1, nexts);
	}

}
