/*
 * Replaces vanilla hunger with direct healing for players without the nostarvation.hunger
 * permission. Three interact handlers cover ordinary food, cake blocks and golden apples; each
 * skips creative mode, adds the food's saturation to health clamped to 0..20, applies its potion
 * effects, denies vanilla item use and consumes the item or cake slice itself. The other handlers
 * keep the food bar full: join sets it to 20, food level changes are cancelled, and health
 * regained from being satiated is cancelled.
 */
package me.sd5.nostarvation;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class NSEventListener implements Listener {
	
	@EventHandler
	public void onPlayerEatFood(PlayerInteractEvent event) {
		Action action = event.getAction();
		Block block = event.getClickedBlock();
		ItemStack item = event.getItem();
		Player player = event.getPlayer();
		
		// Players with this permission keep vanilla hunger, so every handler leaves them alone.
		if(player.hasPermission("nostarvation.hunger")) {
			return;
		}
		if(player.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		if(action != Action.RIGHT_CLICK_AIR && action != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// Clicked cake blocks, held cake and golden apples are handled by onPlayerEatCake and
		// onPlayerEatGoldenApple instead.
		if(action == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.CAKE_BLOCK) {
			return;
		}
		if(item == null) {
			return;
		}
		if(item.getType() == Material.CAKE) {
			return;
		}
		if(item.getType() == Material.GOLDEN_APPLE) {
			return;
		}
		// Material and Food share constant names, e.g. Material.APPLE maps to Food.APPLE; other
		// items are ignored.
		if(!Food.contains(item.getType().name())) {
			return;
		}
		
		Food food = Food.valueOf(item.getType().name());
		
		if(food.getSaturation() == 0 && food.getPotionEffects().isEmpty()) {
			return;
		}
		
		// At full health only harmful food is eaten; e.g. rotten flesh at -4 is still eaten at 20
		// health, an apple is not.
		if(player.getHealth() >= 20 && food.getSaturation() >= 0) {
			return;
		}
		
		// Clamped to 0..20: health 18 plus an apple's 4 gives 20, health 3 plus rotten flesh's -4
		// gives 0.
		player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
		player.addPotionEffects(food.getPotionEffects());
		
		if(food.getSaturation() < 0) {
			if(player.getHealth() <= 0) {
				player.playEffect(EntityEffect.DEATH);
			} else {
				player.playEffect(EntityEffect.HURT);
			}
		}
		
		// Stops the vanilla eat, so the removal below is the only consumption.
		event.setUseItemInHand(Event.Result.DENY);
		
		// Removes one item of that type from the inventory; soup and milk then give back a bowl or
		// bucket.
		player.getInventory().removeItem(new ItemStack(item.getTypeId(), 1));

		if(food == Food.MUSHROOM_SOUP) {
			player.getInventory().addItem(new ItemStack(Material.BOWL, 1));
		}
		
		if(food == Food.MILK_BUCKET) {
			player.getInventory().addItem(new ItemStack(Material.BUCKET, 1));
		}
	}
	
	@EventHandler
	public void onPlayerEatCake(PlayerInteractEvent event) {
		Action action = event.getAction();
		Block block = event.getClickedBlock();
		Player player = event.getPlayer();
		
		if(player.hasPermission("nostarvation.hunger")) {
			return;
		}
		if(player.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		if(action != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(block.getType() != Material.CAKE_BLOCK) {
			return;
		}
		
		// Each slice uses the CAKE entry's saturation and effects.
		Food food = Food.valueOf("CAKE");
		
		if(player.getHealth() >= 20 && food.getSaturation() >= 0) {
			return;
		}
		
		player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
		player.addPotionEffects(food.getPotionEffects());
		
		if(food.getSaturation() < 0) {
			if(player.getHealth() <= 0) {
				player.playEffect(EntityEffect.DEATH);
			} else {
				player.playEffect(EntityEffect.HURT);
			}
		}

		event.setUseItemInHand(Event.Result.DENY);

		byte data = block.getData();

		// When the block data is 5 the cake becomes air; otherwise the data rises by one, e.g. 2
		// to 3.
		if(data == 0x5) {
			block.setType(Material.AIR);
		} else {
			block.setData((byte)(data + 0x1));
		}
	}
	
	@EventHandler
	public void onPlayerEatGoldenApple(PlayerInteractEvent event) {
		Action action = event.getAction();
		Block block = event.getClickedBlock();
		ItemStack item = event.getItem();
		Player player = event.getPlayer();
		
		if(player.hasPermission("nostarvation.hunger")) {
			return;
		}
		if(player.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		if(action != Action.RIGHT_CLICK_AIR && action != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(action == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.CAKE_BLOCK) {
			return;
		}
		if(item == null) {
			return;
		}
		if(item.getType() != Material.GOLDEN_APPLE) {
			return;
		}
		
		Food food = null;
		
		// Durability 1 selects the enchanted apple, with its own saturation and effects.
		if(item.getDurability() == 1) {
			food = Food.ENCHANTED_GOLDEN_APPLE;
		} else {
			food = Food.GOLDEN_APPLE;
		}

		if(food.getSaturation() == 0 && food.getPotionEffects().isEmpty()) {
			// Cancelling stops the apple from being used normally when the plugin would do nothing
			// with it.
			event.setCancelled(true);
			return;
		}
		
		if(player.getHealth() >= 20 && food.getSaturation() >= 0) {
			event.setCancelled(true);
			return;
		}
		
		player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
		player.addPotionEffects(food.getPotionEffects());
		
		if(food.getSaturation() < 0) {
			if(player.getHealth() <= 0) {
				player.playEffect(EntityEffect.DEATH);
			} else {
				player.playEffect(EntityEffect.HURT);
			}
		}
		
		event.setUseItemInHand(Event.Result.DENY);
		// Durability is kept so the matching apple variant is removed.
		player.getInventory().removeItem(new ItemStack(item.getTypeId(), 1, item.getDurability()));

	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		if(player.hasPermission(new Permission("nostarvation.hunger"))) {
			return;
		}
		
		// The bar stays at 20 because onPlayerFoodLevelChange cancels every later change.
		player.setFoodLevel(20);
	}
	
	@EventHandler
	public void onPlayerRegainHealth(EntityRegainHealthEvent event) {
		if(!(event.getEntity() instanceof Player)) {
			return;
		}
		
		Player player = (Player)event.getEntity();
		
		if(player.hasPermission("nostarvation.hunger")) {
			return;
		}
		
		// The food bar is kept full, so this stops the regeneration that a full bar would
		// otherwise give.
		if(event.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerFoodLevelChange(FoodLevelChangeEvent event) {
		if(!(event.getEntity() instanceof Player)) {
			return;
		}
		
		Player player = (Player)event.getEntity();
		
		if(player.hasPermission("nostarvation.hunger")) {
			return;
		}
		
		event.setCancelled(true);
	}

}
