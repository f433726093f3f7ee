/*
 * Exercises the plug-in end to end through the stub Server's text commands. The static block seeds
 * food.yml, records each level the plug-in logger lets through, and loads the built classes, whose
 * enable saves food.yml again. Each test sends lines through check, which asserts only on the last
 * reply, and foodText rereads the saved file. All tests share one server, so the placed block and
 * the logged levels carry over between them, while a repeated join replaces the player of that
 * name.
 */
package me.sd5.nostarvation;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Test;

// The plug-in is enabled once per JVM, as Food keeps its state in statics.
public class NoStarvationTest {

	/**
	 * Player a right-clicks air, the gesture these tests use to eat what is in hand.
	 */
	static final String eat = "click a RIGHT_CLICK_AIR";
	/**
	 * Holds the one permission the stub Player grants; the tests expect the plug-in to leave this
	 * player's food bar and regeneration alone, so food 6 stays 6.
	 */
	static final String holder = "join h 10 6 nostarvation.hunger";
	static final File foodFile = new File("target/NoStarvation/food.yml");
	static final Server server = new Server();
	static final Logger logger = Logger.getLogger("NoStarvation");
	static final List<Object> levels = new ArrayList<>();

	static {
		try {
			foodFile.getParentFile().mkdirs();
			// Steak's 25 is expected back as 20, and of the four chicken effects only the first is
			// expected to survive, the other three each logging SEVERE.
			Files.write(foodFile.toPath(), ("enchanted_golden_apple:\n  saturation: 8\nsteak:\n  saturation: 25\n"
					+ "cooked_chicken:\n  saturation: 10\n  effects: [speed 1 200, speed x 5, x 1 2, speed 1]\n").getBytes());
			// List.add returns true, so the filter records each level without blocking the record.
			logger.setFilter(record -> levels.add(record.getLevel()));
			// The data folder becomes target/ plus the plugin.yml name, so foodFile and the logger
			// name assume that name is NoStarvation.
			server.load(new File("target/classes"));
		} catch(Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Runs the lines in order and asserts only on the last reply, so earlier lines are setup and
	 * the expectation needs only a fragment of it.
	 */
	static void check(String expected, String... lines) throws Exception {
		String state = null;
		for(String line : lines) {
			state = server.command(line);
		}
		assertThat(state, containsString(expected));
	}

	static String foodText() throws Exception {
		return new String(Files.readAllBytes(foodFile.toPath()));
	}

	@Test
	public void enablingWritesEveryFoodUnderTheHeader() throws Exception {
		String text = foodText();
		assertTrue(text.startsWith("# For information"));
		for(Food food : Food.values()) {
			assertTrue(food.getName(), text.contains("\n" + food.getName() + ":\n  saturation: "));
		}
	}

	@Test
	public void foodInHandIsEaten() throws Exception {
		// Bread took health from 10 to 16 and used one of the two loaves.
		check("health=16.0 inventory=[BREAD x1]", "join a 10 20", "hold a BREAD 2", eat);
		// Soup is eaten on a block click too and leaves a BOWL; hold puts new stacks at the front,
		// which is the hand.
		check("health=20.0 inventory=[BREAD x1, BOWL x1]", "place STONE", "hold a MUSHROOM_SOUP 1", "click a RIGHT_CLICK_BLOCK");
		check("inventory=[APPLE x1, BREAD x1, BOWL x1]", "hold a APPLE 1", eat);
		check("health=16.0 inventory=[BUCKET x1]", "join a 12 20", "hold a MILK_BUCKET 1", eat);
		check("health=12.0 inventory=[ROTTEN_FLESH x1, BUCKET x1] effect=HURT", "hold a ROTTEN_FLESH 2", eat);
		// From 3 health, rotten flesh ends at 0 with DEATH, and the last piece is gone.
		check("health=0.0 inventory=[] effect=DEATH", "join a 3 20", "hold a ROTTEN_FLESH 1", eat);
	}

	@Test
	public void nothingIsEatenOtherwise() throws Exception {
		check("health=10.0 inventory=[STONE x1, APPLE x1]", "join a 10 20", eat, "hold a APPLE 1", "click a LEFT_CLICK_AIR",
				"gamemode a CREATIVE", eat, "gamemode a SURVIVAL", "hold a STONE 1", eat);
		check("health=10.0 inventory=[APPLE x1]", "join a 10 20 nostarvation.hunger", "hold a APPLE 1", eat);
	}

	@Test
	public void cakeIsEatenBySlices() throws Exception {
		// The bread stays in hand: the click eats a cake slice instead, 10 to 16, and sets the
		// block data to 1.
		check("health=16.0 inventory=[BREAD x1]", "place CAKE_BLOCK", "join a 10 20", "hold a BREAD 1", "click a RIGHT_CLICK_BLOCK");
		String click = "click a RIGHT_CLICK_BLOCK";
		// Four more slices raise the data from 1 to 5.
		check("block=CAKE_BLOCK:5", "join a 0 20", click, click, click, click);
		check("block=AIR", "join a 10 20", click);
	}

	@Test
	public void goldenApplesAreEatenByTheirOwnEntries() throws Exception {
		// The durability-1 apple goes on top and is eaten first, 4 to 12, matching the 8 seeded
		// for enchanted_golden_apple.
		check("health=12.0 inventory=[GOLDEN_APPLE x1]", "join a 4 20", "hold a GOLDEN_APPLE 1", "hold a GOLDEN_APPLE 1 1",
				eat);
		check("health=16.0 inventory=[]", eat);
		check("health=20.0 inventory=[GOLDEN_APPLE:1 x1]", "join a 20 20", "hold a GOLDEN_APPLE 1 1", eat);
	}

	@Test
	public void joiningFillsTheFoodBar() throws Exception {
		check("food=20", "join a 10 6");
		check("food=6", holder);
	}

	@Test
	public void onlyFoodHeals() throws Exception {
		// SATIATED regeneration is cancelled for a player without the permission, MAGIC is not.
		check("health=10.0", "join a 10 6", "regen a SATIATED 2");
		check("health=12.0", "regen a MAGIC 2");
		check("health=12.0", holder, "regen h SATIATED 2");
	}

	@Test
	public void theFoodBarStays() throws Exception {
		check("food=20", "join a 10 6", "food a 5");
		check("food=5", holder, "food h 5");
	}

	@Test
	public void foodFileSettingsApply() throws Exception {
		String text = foodText();
		assertThat(text, containsString("steak:\n  saturation: 20\n"));
		assertThat(text, containsString("cooked_chicken:\n  saturation: 10\n  effects:\n  - speed 1 200\n"));
		// One SPEED effect with amplifier 1 and duration 200, and no HURT effect.
		check("health=10.0 inventory=[] effect=null effects=[SPEED 1 200]", "join a 0 20", "hold a COOKED_CHICKEN 1", eat);
		// Compares the whole shared list, so any other record logged before this point breaks the
		// test.
		assertEquals("[SEVERE, SEVERE, SEVERE]", levels.toString());
	}

	@Test
	public void foodCallsWork() throws Exception {
		// getByName takes the name written in the file, while contains takes the enum constant's
		// name.
		assertEquals(Food.COOKED_BEEF, Food.getByName("steak"));
		assertNull(Food.getByName("COOKED_BEEF"));
		assertTrue(Food.contains("COOKED_BEEF"));
		assertFalse(Food.contains("steak"));
		// setSaturation saves the file at once, while the default stays 1.
		Food.COOKIE.setSaturation(3);
		assertThat(foodText(), containsString("cookie:\n  saturation: 3\n"));
		assertEquals(1, Food.COOKIE.getDefaultSaturation());
		assertEquals("a, b", NSUtil.list(Arrays.asList("a", "b")));
	}

}
