package me.sd5.nostarvation;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

/**
 * The plug-in runs on the stand-in server, enabled once per JVM, as Food keeps its state in statics.
 */
public class NoStarvationTest {

	static final File foodFile = new File("target/NoStarvation/food.yml");
	static final Server server = new Server();

	static {
		try {
			foodFile.getParentFile().mkdirs();
			Files.write(foodFile.toPath(), "enchanted_golden_apple:\n  saturation: 8\n".getBytes());
			server.load(new File("target/classes"));
		} catch(Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static void check(String expected, String... lines) throws Exception {
		String state = null;
		for(String line : lines) {
			state = server.command(line);
		}
		assertThat(state, containsString(expected));
	}

	static String foodText() throws Exception {
		return new String(Files.readAllBytes(foodFile.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enablingWritesEveryFoodUnderTheHeader() throws Exception {
		assertTrue(foodText().startsWith("# For information about how to configure this plugin see: \n# http://"));
		for(Food food : Food.values()) {
			assertTrue(food.getName(), foodText().contains("\n" + food.getName() + ":\n  saturation: "));
		}
	}

	@Test
	public void foodInHandIsEaten() throws Exception {
		check("health=16.0 inventory=[BREAD x1]", "join a 10 20", "hold a BREAD 2", "click a RIGHT_CLICK_AIR");
		check("health=20.0 inventory=[BREAD x1, BOWL x1]", "place STONE", "hold a MUSHROOM_SOUP 1", "click a RIGHT_CLICK_BLOCK");
		check("health=20.0 inventory=[APPLE x1, BREAD x1, BOWL x1]", "hold a APPLE 1", "click a RIGHT_CLICK_AIR");
		check("health=16.0 inventory=[BUCKET x1]", "join a 12 20", "hold a MILK_BUCKET 1", "click a RIGHT_CLICK_AIR");
		check("health=12.0 inventory=[ROTTEN_FLESH x1, BUCKET x1] effect=HURT", "hold a ROTTEN_FLESH 2", "click a RIGHT_CLICK_AIR");
		check("health=0.0 inventory=[] effect=DEATH", "join a 3 20", "hold a ROTTEN_FLESH 1", "click a RIGHT_CLICK_AIR");
	}

	@Test
	public void nothingIsEatenOtherwise() throws Exception {
		check("health=10.0 inventory=[STONE x1, APPLE x1]", "join a 10 20", "click a RIGHT_CLICK_AIR", "hold a APPLE 1",
				"click a LEFT_CLICK_AIR", "gamemode a CREATIVE", "click a RIGHT_CLICK_AIR", "gamemode a SURVIVAL", "hold a STONE 1",
				"click a RIGHT_CLICK_AIR");
		check("health=10.0 inventory=[APPLE x1]", "join a 10 20 nostarvation.hunger", "hold a APPLE 1", "click a RIGHT_CLICK_AIR");
	}

	@Test
	public void cakeIsEatenBySlices() throws Exception {
		check("health=16.0 inventory=[BREAD x1]", "place CAKE_BLOCK", "join a 10 20", "hold a BREAD 1", "click a RIGHT_CLICK_BLOCK");
		String click = "click a RIGHT_CLICK_BLOCK";
		check("block=CAKE_BLOCK:5", "join a 0 20", click, click, click, click);
		check("block=AIR", "join a 10 20", click);
	}

	@Test
	public void goldenApplesAreEatenByTheirOwnEntries() throws Exception {
		check("health=12.0 inventory=[GOLDEN_APPLE x1]", "join a 4 20", "hold a GOLDEN_APPLE 1", "hold a GOLDEN_APPLE 1 1",
				"click a RIGHT_CLICK_AIR");
		check("health=16.0 inventory=[]", "click a RIGHT_CLICK_AIR");
		check("health=20.0 inventory=[GOLDEN_APPLE:1 x1]", "join a 20 20", "hold a GOLDEN_APPLE 1 1", "click a RIGHT_CLICK_AIR");
	}

}
