/*
 * Each test starts a game through PLAY and keeps the ship and the bullet, alien and big-asteroid
 * lists. Actors are set up with place(), which keeps a screen list and its group in step, and
 * frame() then resolves hits; the ship's vida starts at 15, and one hit effect shows per vida
 * lost.
 */
package com.ixvilin.ii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ixvilin.actores.Pad;
import com.ixvilin.actores.alien;
import com.ixvilin.actores.asteroideGrande;
import com.ixvilin.actores.asteroidePequeno;
import com.ixvilin.actores.bala;
import com.ixvilin.actores.balaenemigo;
import com.ixvilin.actores.boss1;
import com.ixvilin.actores.explosiones;
import com.ixvilin.actores.misilenemigo;
import com.ixvilin.actores.nave;
import com.ixvilin.actores.powerups;
import com.ixvilin.actores.puntuacion;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Firing, enemies and waves, hits and score, powerups and the ship's hit effects, in a game started
 * with PLAY. Game time is given through render(delta); states are placed through the screen's own
 * lists and groups.
 */
public class GameplayTest extends GameTest {

	private GameplayScreen gameplay;
	private nave ship;
	private ArrayList<bala> balas;
	private ArrayList<alien> aliens;
	private ArrayList<asteroideGrande> asteroides;

	@Before
	public void startGame() throws Exception {
		gameplay = play();
		ship = field(gameplay, "ship");
		balas = field(gameplay, "balas");
		aliens = field(gameplay, "aliens");
		asteroides = field(gameplay, "asteroides");
	}

	@Test
	public void firingGivesOneTwoThenThreeBulletsAsFireRatePowerupsAreCollected() throws Exception {
		Pad pad = field(gameplay, "botondisparo");
		// Each volley is 16 apart and shifts 8 further left per extra bullet: for a centre at 240,
		// three bullets land at 216, 232 and 248.
		float centre = ship.getX() + ship.getWidth() / 2;
		float[][] shots = { { centre - 8 }, { centre - 16, centre }, { centre - 24, centre - 8, centre + 8 } };
		int textures = Texture.getNumManagedTextures();
		for (float[] xs : shots) {
			if (xs.length > 1) {
				// A tipo 1 powerup on the ship raises the fire rate one step when the next frame
				// picks it up.
				place("powerup", "powerupgroup", new powerups(ship.polygon.getX(), ship.polygon.getY(), 1));
				frame();
			}
			int before = balas.size();
			gameplay.render(0.3f);
			tap(pad);
			List<bala> fired = balas.subList(before, balas.size());
			assertEquals(xs.length, fired.size());
			for (int i = 0; i < xs.length; i++)
				assertEquals(xs[i], fired.get(i).getX(), 0.01f);
		}
		assertEquals(textures, Texture.getNumManagedTextures());
		bala out = balas.get(0);
		// y 700 is above the 640-high screen, so the next frame drops the bullet from both list
		// and stage.
		out.setY(700);
		frame();
		assertFalse(balas.contains(out));
		assertNull(out.getStage());
	}

	@Test
	public void aliensComeWithAsteroidsOnTheirTimerAndBossesEvery20Seconds() throws Exception {
		ArrayList<boss1> boss = field(gameplay, "boss");
		gameplay.render(3.01f);
		assertEquals(1, aliens.size());
		assertEquals(1, asteroides.size());
		assertTrue(boss.isEmpty());
		// 17 s more makes 20.01 s: the first boss comes and oleadas becomes 2.
		gameplay.render(17f);
		assertEquals(1, boss.size());
		assertEquals(2, (int) field(gameplay, "oleadas"));
		int alive = aliens.size();
		gameplay.render(4.01f);
		assertEquals(alive, aliens.size());
		assertEquals(3, asteroides.size());
		// A boss with no vida goes on the next frame and is worth 20 points.
		boss.get(0).setvida(0);
		frame();
		assertTrue(boss.isEmpty());
		assertEquals(20, GameTest.<puntuacion>field(gameplay, "score").puntuacion);
		// The next boss counts from about the kill: 19.9 s later there is none, 0.2 s after that
		// there is one and oleadas is 3.
		gameplay.render(19.9f);
		assertTrue(boss.isEmpty());
		gameplay.render(0.2f);
		assertEquals(1, boss.size());
		assertEquals(3, (int) field(gameplay, "oleadas"));
	}

	@Test
	public void bulletTakingAnAliensLastVidaKillsItForOnePoint() throws Exception {
		gameplay.render(3.01f);
		alien et = aliens.get(0);
		// vida 1 and a bullet on the alien's box make the next frame's hit its last, worth 1
		// point.
		et.setvida(1);
		et.bb.setPosition(200, 400);
		bala bullet = place("balas", "stage", new bala(200, 400));
		frame();
		assertFalse(aliens.contains(et));
		assertFalse(balas.contains(bullet));
		assertEquals(1, GameTest.<puntuacion>field(gameplay, "score").puntuacion);
	}

	@Test
	public void shotAsteroidsSplitAndDropPowerupsOnceTheirTimersAreOut() throws Exception {
		ArrayList<asteroidePequeno> pequenos = field(gameplay, "asteroides2");
		ArrayList<powerups> powerup = field(gameplay, "powerup");
		shootAsteroid();
		// A shot big asteroid splits into a varying number of small ones, so only 4 to 6 is
		// checked.
		assertTrue(pequenos.size() >= 4 && pequenos.size() <= 6);
		assertTrue(powerup.isEmpty());
		// 40.01 s runs out the drop timers, so the next shot asteroid drops fire rate (tipo 1)
		// then health (tipo 2).
		gameplay.render(40.01f);
		shootAsteroid();
		assertEquals(2, powerup.size());
		assertEquals(1, powerup.get(0).tipo);
		powerups health = powerup.get(1);
		assertEquals(2, health.tipo);
		// Health adds 5, here 5 to 10; the hit-effects test shows it stops at 15.
		ship.setVida(5, field(gameplay, "efectosnavehit"));
		health.polygon.setPosition(ship.polygon.getX(), ship.polygon.getY());
		frame();
		assertEquals(10, ship.getVida());
	}

	@Test
	public void enemyFireAndAsteroidsCostTheShipOneVidaAndOldMissilesExplode() throws Exception {
		explosiones explo = field(gameplay, "explo");
		float x = ship.polygon.getX(), y = ship.polygon.getY();
		// Made at 0, 600, away from the ship, and aged 5.1 s by act(): it explodes next frame,
		// adding one effect and costing no vida.
		misilenemigo old = place("misiles", "misilesenemigos", new misilenemigo(new Vector2(), ship, 0, 600));
		old.act(5.1f);
		frame();
		assertFalse(GameTest.<ArrayList<?>>field(gameplay, "misiles").contains(old));
		assertEquals(1, explo.getEffects().size);
		assertEquals(15, ship.getVida());
		place("balaenemigo", "balasenemigas", new balaenemigo(new Vector2(), x, y));
		frame();
		place("asteroides2", "meteoroPequeno", new asteroidePequeno(1, x, y));
		frame();
		place("misiles", "misilesenemigos", new misilenemigo(new Vector2(), ship, x, y));
		frame();
		// Enemy bullet, small asteroid and missile on the ship cost 1 vida each: 15 to 12.
		assertEquals(12, ship.getVida());
		ArrayList<asteroidePequeno> pequenos = field(gameplay, "asteroides2");
		asteroideGrande big = place("asteroides", "meteoroGrande", new asteroideGrande(x, y));
		frame();
		assertFalse(asteroides.contains(big));
		// it splits into 4 small ones on the ship, and each of those that hits costs 1 too
		assertEquals(12 - 1 - (4 - pequenos.size()), ship.getVida());
	}

	@Test
	public void hitsPutOneEffectPerVidaLostAndHealingTakesThemOff() throws Exception {
		Group efectos = field(gameplay, "efectosnavehit");
		gameplay.render(3.01f);
		alien et = aliens.get(0);
		// Driving the alien's box onto the ship kills it and costs 2 vida, 15 to 13, with one hit
		// effect each.
		et.bb.setPosition(ship.bb.x, ship.bb.y);
		frame();
		assertFalse(aliens.contains(et));
		assertEquals(13, ship.getVida());
		assertEquals(2, efectos.getChildren().size);
		// Health would give 18 but stops at 15, and clears every hit effect.
		place("powerup", "powerupgroup", new powerups(ship.polygon.getX(), ship.polygon.getY(), 2));
		frame();
		assertEquals(15, ship.getVida());
		assertEquals(0, efectos.getChildren().size);
	}

	/** A bullet put on a big asteroid away from everything else. */
	private void shootAsteroid() throws Exception {
		// Kept clear of the ship, which starts at y 40.
		asteroideGrande ast = place("asteroides", "meteoroGrande", new asteroideGrande(100, 300));
		place("balas", "stage", new bala(100, 300));
		frame();
		assertFalse(asteroides.contains(ast));
	}

	/** Adds the actor to one of the screen's lists and to the group paired with it. */
	private <T extends Actor> T place(String list, String group, T actor) throws Exception {
		GameTest.<ArrayList<Actor>>field(gameplay, list).add(actor);
		Object to = field(gameplay, group);
		(to instanceof Stage ? ((Stage) to).getRoot() : (Group) to).addActor(actor);
		return actor;
	}
}
