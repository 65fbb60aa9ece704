/*
 * Checks the desktop keys: each arrow sets the ship's velocity to 200 on its axis while down and
 * back to 0 on release, and one space press fires one bullet.
 */
package com.ixvilin.ii;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.ixvilin.actores.bala;
import com.ixvilin.actores.nave;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * LWJGL can't load on Arm, so the desktop branch runs through the Android start, with Gdx.app
 * answering Desktop to getType().
 */
public class DesktopControlsTest extends GameTest {

	@Test
	public void arrowKeysMoveTheShipAndSpaceFires() throws Exception {
		runUntil(game.MENU);
		Application android = Gdx.app;
		// Installed after the menu has loaded, so loading and the menu ran with the real Android
		// type; other calls go to the Android application.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> method.getName().equals("getType")
						? Application.ApplicationType.Desktop : method.invoke(android, args));
		game.setScreen(game.GAMEPLAY);
		GameplayScreen gameplay = (GameplayScreen) game.getScreen();
		nave ship = field(gameplay, "ship");
		assertEquals(40, ship.getY(), 0);
		// Each row is a key code and the velocity x and y it must set.
		int[][] keys = { { KeyEvent.KEYCODE_DPAD_LEFT, -200, 0 }, { KeyEvent.KEYCODE_DPAD_RIGHT, 200, 0 },
				{ KeyEvent.KEYCODE_DPAD_UP, 0, 200 }, { KeyEvent.KEYCODE_DPAD_DOWN, 0, -200 } };
		for (int[] key : keys) {
			key(KeyEvent.ACTION_DOWN, key[0]);
			assertEquals(key[1], ship.velocidad.x, 0);
			assertEquals(key[2], ship.velocidad.y, 0);
			key(KeyEvent.ACTION_UP, key[0]);
			assertEquals(0, ship.velocidad.x, 0);
			assertEquals(0, ship.velocidad.y, 0);
		}
		ArrayList<bala> balas = field(gameplay, "balas");
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE);
		assertEquals(1, balas.size());
	}

	private void key(int action, int code) {
		// Goes through the Android view like a real key; the frame lets the game handle it.
		graphics.getView().dispatchKeyEvent(new KeyEvent(action, code));
		frame();
	}
}
