/*
 * Wires the mod into NeoForge: it registers the common config, applies it on every load and
 * reload, and passes each entity's post-tick to the fire handler when that entity is a dropped
 * item.
 */
package net.valrodor.itemphysicsfire.neoforge;

import net.valrodor.itemphysicsfire.ItemPhysicsFire;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@Mod(ItemPhysicsFire.MOD_ID)
public final class ItemPhysicsFireNeoForge {

    public ItemPhysicsFireNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener((ModConfigEvent.Loading e) -> Config.apply());
        modEventBus.addListener((ModConfigEvent.Reloading e) -> Config.apply());

        // Tick events are posted on the game event bus, not the mod bus that carries the config
        // events.
        NeoForge.EVENT_BUS.addListener(this::onEntityTick);

        ItemPhysicsFire.init();
    }

    private void onEntityTick(EntityTickEvent.Post event) {
        // All other entity types are ignored; the handler itself skips client-side levels.
        if (event.getEntity() instanceof ItemEntity item) {
            FireSpreadHandler.onItemEntityTick(item);
        }
    }
}
