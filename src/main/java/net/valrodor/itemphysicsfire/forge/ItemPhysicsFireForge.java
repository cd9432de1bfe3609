/*
 * Mod entry point that registers the common config and keeps the core in sync by calling
 * Config.apply() on load and reload. It also drives fire spread: at the end of each server level
 * tick, it passes every item entity to FireSpreadHandler.
 */
package net.valrodor.itemphysicsfire.forge;

import java.util.ArrayList;
import java.util.List;

import net.valrodor.itemphysicsfire.ItemPhysicsFire;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ItemPhysicsFire.MOD_ID)
public final class ItemPhysicsFireForge {

    public ItemPhysicsFireForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Both loading and reloading call apply(), so changes to the config file while the game
        // runs reach the core settings.
        modEventBus.addListener((ModConfigEvent.Loading event) -> Config.apply());
        modEventBus.addListener((ModConfigEvent.Reloading event) -> Config.apply());

        MinecraftForge.EVENT_BUS.addListener(this::onLevelTick);

        ItemPhysicsFire.init();
    }

    /**
     * At the end of each server level tick, collects the level's item entities
     * and hands each one to the fire-spread handler.
     */
    private void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase passes, so each item is handled once per tick rather than twice.
        // Client levels are skipped.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        // The handler can place blocks and discard item entities. Collecting the items first keeps
        // those changes out of the loop over getAllEntities.
        List<ItemEntity> items = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof ItemEntity item) {
                items.add(item);
            }
        }
        for (ItemEntity item : items) {
            FireSpreadHandler.onItemEntityTick(item);
        }
    }
}
