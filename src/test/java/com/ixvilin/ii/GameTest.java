/*
 * Before each test, launches MainActivity under Robolectric with native loading off, hands
 * AndroidGraphics the GL10 proxy and a 480 by 640 surface, and keeps the activity, game and
 * graphics. Tests move the game only through frame(), which draws one frame on the test thread;
 * touches and keys go through the Android view and are handled in the next frame. The other
 * helpers map actors to screen points and read private fields.
 */
package com.ixvilin.ii;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the app as Android does, with Robolectric as the host. Nothing under Robolectric calls
 * libGDX's renderer, so the test drives it itself with a stand-in GL10: a Proxy that answers every
 * call with 0, false or null, a version string for glGetString, and a new name for each texture
 * from glGenTextures (libGDX deletes only a texture that has one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { NativeShadows.ShadowMatrix4.class, NativeShadows.ShadowBufferUtils.class,
		NativeShadows.ShadowGdx2DPixmap.class })
public abstract class GameTest {

	// Pre-incremented from 0 and never reset, so no texture gets name 0, the handle released()
	// reads as deleted.
	static int textureNames;
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				// args[1] is the IntBuffer that glGenTextures(n, textures) fills.
				if (method.getName().equals("glGenTextures")) ((IntBuffer) args[1]).put(0, ++textureNames);
				Class<?> type = method.getReturnType();
				return type == String.class ? "OpenGL ES-CM 1.0" : type == boolean.class ? false
						: type == int.class ? 0 : null;
			});

	protected MainActivity activity;
	protected MyGdxGame game;
	protected AndroidGraphics graphics;

	@Before
	public void startApp() throws Exception {
		GdxNativesLoader.disableNativesLoading = true;
		// Robolectric's MediaPlayer needs info for each source; every sound gets 1000 ms of length
		// and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// setupGL is private, so reflection passes it the GL proxy as surface creation would.
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, GL);
		graphics.onSurfaceChanged(GL, 480, 640);
		game = (MyGdxGame) activity.getApplicationListener();
	}

	protected void frame() {
		graphics.onDrawFrame(GL);
	}

	/** Draws frames, as the phone would, until the game shows the screen, and draws it once. */
	protected void runUntil(Screen screen) throws InterruptedException {
		// With 2 ms sleeps, 3000 frames give loading at least 6 s of real time before the assert
		// fails.
		for (int i = 0; i < 3000 && game.getScreen() != screen; i++) {
			frame();
			Thread.sleep(2);
		}
		assertSame(screen, game.getScreen());
		frame();
	}

	/** Touches the screen at the actor's centre moved by (dx, dy); the stage gets it next frame. */
	protected void touch(int action, Actor actor, float dx, float dy) {
		touch(action, at(actor, dx, dy));
	}

	protected void tap(Actor actor) {
		Vector2 at = at(actor, 0, 0);
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
	}

	private Vector2 at(Actor actor, float dx, float dy) {
		// Adds the positions of the actor and its parents; stageToScreenCoordinates then flips y,
		// as screen y grows down from the top: on a 640-high stage shown 1:1, stage y 100 is
		// screen y 540.
		Vector2 at = actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2 + dx, actor.getHeight() / 2 + dy));
		return actor.getStage().stageToScreenCoordinates(at);
	}

	private void touch(int action, Vector2 at) {
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
		frame();
	}

	/** Opens the menu and touches PLAY. */
	protected GameplayScreen play() throws Exception {
		runUntil(game.MENU);
		tap(GameTest.<Actor>field(game.MENU, "jug"));
		return (GameplayScreen) game.getScreen();
	}

	/** Runs what the activity's Handler was sent, as Android's UI thread would. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the font's page texture has been deleted. */
	protected static boolean released(BitmapFont font) {
		return font.getRegion().getTexture().getTextureObjectHandle() == 0;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField sees only the owner's own class, so a field inherited from a superclass
		// throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}
}
