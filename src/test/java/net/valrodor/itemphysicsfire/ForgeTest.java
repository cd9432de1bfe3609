/*
 * Runs the shared fire tests through the Forge entry, which is built once for the class. Each load
 * puts parsed TOML into the spec held by the mod loading context and posts the config event on the
 * FML mod bus. Each tick posts a level tick's START and END phases on the game bus.
 */
package net.valrodor.itemphysicsfire;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.valrodor.itemphysicsfire.forge.ItemPhysicsFireForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Forge entry, constructed once as the loader does. */
class ForgeTest extends LoaderFireTest {

    @BeforeAll
    static void construct() {
        new ItemPhysicsFireForge();
    }

    @Override
    void load(String toml, boolean reload) {
        ModLoadingContext.get().getConfig().setConfig(new TomlParser().parse(toml));
        FMLJavaModLoadingContext.get().getModEventBus()
                .post(reload ? new ModConfigEvent.Reloading() : new ModConfigEvent.Loading());
    }

    @Override
    void tick(Level level, ItemEntity item) {
        // The item is not passed on; the level tick is what reaches it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
    }

    @Test
    void theStartPhaseDoesNothing() {
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        torches(level, 0.5, 1.0, 0.5, 1);
        // A hundred START phases, well past the 60 ticks oak planks need, light nothing, so the
        // fire work runs only on END.
        for (int tick = 0; tick < 100; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        }
        assertTrue(level.getBlockState(ORIGIN.above()).isAir());
    }
}
