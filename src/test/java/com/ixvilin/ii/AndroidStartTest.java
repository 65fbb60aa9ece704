package com.ixvilin.ii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.junit.Test;

public class AndroidStartTest extends GameTest {

	@Test
	public void launchShowsGameViewWithBannerOnTopAndOpensLoading() {
		idle();
		RelativeLayout layout = (RelativeLayout) activity.adView.getParent();
		assertSame(graphics.getView(), layout.getChildAt(0));
		assertSame(activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
		assertEquals(0, activity.adView.getTop());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals("AD", activity.adView.getText().toString());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertSame(game.LOADING, game.getScreen());
	}

	@Test
	public void loadingLoadsEveryAssetThenOpensMenuAndResumeReloads() throws Exception {
		runUntil(game.MENU);
		assertEquals(30, MyGdxGame.manager.getLoadedAssets());
		game.resume();
		assertSame(game.LOADING, game.getScreen());
		assertEquals(0, MyGdxGame.manager.getLoadedAssets());
		runUntil(game.MENU);
		assertEquals(30, MyGdxGame.manager.getLoadedAssets());
	}
}
