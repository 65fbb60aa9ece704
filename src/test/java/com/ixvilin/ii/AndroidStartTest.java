/*
 * Follows the app from Android launch to game over: banner layout, loading and reloading on
 * resume, the menu's highscore, PLAY and exit, moving, firing and the final screen. Each test
 * starts from GameTest's fresh activity with empty preferences, so a highscore exists only where a
 * test stores one.
 */
package com.ixvilin.ii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.ixvilin.actores.Pad;
import com.ixvilin.actores.bala;
import com.ixvilin.actores.nave;
import com.ixvilin.actores.puntuacion;
import com.ixvilin.actores.score;

import org.junit.Test;

import java.util.ArrayList;

public class AndroidStartTest extends GameTest {

	@Test
	public void launchShowsGameViewWithBannerOnTopAndOpensLoading() {
		// Runs what launch posted to the main looper, so the banner is laid out and shown before
		// the view tree is read.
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
		// 30 assets are loaded by the time the menu opens; the same count is expected again after
		// the reload below.
		assertEquals(30, MyGdxGame.manager.getLoadedAssets());
		AssetManager old = MyGdxGame.manager;
		// resume() empties the old manager and starts LOADING with a new, empty one.
		game.resume();
		assertEquals(0, old.getLoadedAssets());
		assertSame(game.LOADING, game.getScreen());
		assertEquals(0, MyGdxGame.manager.getLoadedAssets());
		runUntil(game.MENU);
		assertEquals(30, MyGdxGame.manager.getLoadedAssets());
	}

	@Test
	public void menuShowsStoredHighscoreAndPlayHidesTheBanner() throws Exception {
		storeHighscore(42);
		runUntil(game.MENU);
		score highscore = field(game.MENU, "puntos");
		assertEquals("HIGHSCORE: 42", highscore.escribir);
		tap(GameTest.<Actor>field(game.MENU, "jug"));
		idle();
		assertSame(game.GAMEPLAY, game.getScreen());
		assertEquals(View.GONE, activity.adView.getVisibility());
		// Leaving the menu deletes its font's texture, which released() sees as a handle of 0.
		assertTrue(released(highscore.font));
	}

	@Test
	public void exitEndsTheActivity() throws Exception {
		runUntil(game.MENU);
		tap(GameTest.<Actor>field(game.MENU, "sal"));
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchpadMovesTheShipDownToItsLowerMargin() throws Exception {
		GameplayScreen gameplay = play();
		nave ship = field(gameplay, "ship");
		int margin = field(ship, "distanciainferior");
		float x = ship.getX();
		Touchpad touchpad = field(gameplay, "touchpad");
		touch(MotionEvent.ACTION_DOWN, touchpad, 0, 0);
		// Offsets are in the touchpad's own coordinates, where y grows upward, so (40, -40) pushes
		// the knob right and down.
		touch(MotionEvent.ACTION_MOVE, touchpad, 40, -40);
		// The sleeps let real time pass, which AndroidGraphics turns into frame deltas; the loop
		// stops at the margin or after 500 frames.
		for (int i = 0; i < 500 && ship.getY() > margin; i++) {
			frame();
			Thread.sleep(2);
		}
		frame();
		assertTrue(ship.getX() > x);
		assertEquals(margin, ship.getY(), 0);
	}

	@Test
	public void firePadFiresThenCoolsDownShowingItsSecondFrame() throws Exception {
		GameplayScreen gameplay = play();
		Pad pad = field(gameplay, "botondisparo");
		ArrayList<bala> balas = field(gameplay, "balas");
		// 0.3 s of game time outlasts the fire cooldown; the few milliseconds inside tap() don't,
		// so the second tap can't fire.
		gameplay.render(0.3f);
		tap(pad);
		assertEquals(1, balas.size());
		// fondo 2 is the cooling frame; after 0.3 s more it is back to 1 and the pad fires again.
		assertEquals(2, (int) field(pad, "fondo"));
		tap(pad);
		assertEquals(1, balas.size());
		gameplay.render(0.3f);
		assertEquals(1, (int) field(pad, "fondo"));
		tap(pad);
		assertEquals(2, balas.size());
	}

	@Test
	public void gameOverStoresAHigherScoreAndGoesBackToMenuAfterOneSecond() throws Exception {
		FinalScreen fin = loseWithScore(7);
		puntuacion puntos = field(fin, "puntos");
		assertEquals("SCORE: 7", puntos.escribir);
		assertEquals(7, Gdx.app.getPreferences("highscores").getInteger("score"));
		// Touching the final screen starts a one-second wait: at 0.5 s the screen stays, at 1.1 s
		// it has gone back to the menu.
		touch(MotionEvent.ACTION_DOWN, field(fin, "fina"), 0, 0);
		fin.render(0.5f);
		assertSame(fin, game.getScreen());
		fin.render(0.6f);
		assertSame(game.MENU, game.getScreen());
		assertTrue(released(puntos.font));
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		frame();
		assertEquals("HIGHSCORE: 7", GameTest.<score>field(game.MENU, "puntos").escribir);
	}

	@Test
	public void gameOverLeavesAHigherStoredHighscore() throws Exception {
		storeHighscore(50);
		loseWithScore(7);
		assertEquals(50, Gdx.app.getPreferences("highscores").getInteger("score"));
	}

	private static void storeHighscore(int score) {
		Preferences prefs = Gdx.app.getPreferences("highscores");
		prefs.putInteger("score", score);
		prefs.flush();
	}

	/** Plays a game that scores the given points, then takes the ship's last vida. */
	private FinalScreen loseWithScore(int points) throws Exception {
		GameplayScreen gameplay = play();
		// Sets the points directly instead of scoring them; vida 0 with the hit-effect group then
		// ends the game on the next frame.
		GameTest.<puntuacion>field(gameplay, "score").puntuacion = points;
		GameTest.<nave>field(gameplay, "ship").setVida(0, field(gameplay, "efectosnavehit"));
		frame();
		return (FinalScreen) game.getScreen();
	}
}
