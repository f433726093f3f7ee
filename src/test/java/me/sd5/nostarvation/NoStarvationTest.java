package me.sd5.nostarvation;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

/**
 * Runs the plug-in on the stand-in server, enabled once per JVM, as Food keeps its state in statics.
 */
public class NoStarvationTest {

	static final File foodFile = new File("target/NoStarvation/food.yml");
	static final Server server = new Server();

	static {
		try {
			foodFile.delete();
			server.load(new File("target/classes"));
		} catch(Exception e) {
			throw new ExceptionInInitializerError(e);
		}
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

}
