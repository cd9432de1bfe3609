/*
 * Runs the shared fire tests through the NeoForge entry, which is constructed once with a mod bus
 * and container owned by the test. Each load sets parsed TOML on the container's config and posts
 * the config event on that bus. Each tick posts an entity tick for the given item only.
 */
package net.valrodor.itemphysicsfire;

import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.valrodor.itemphysicsfire.neoforge.ItemPhysicsFireNeoForge;
import org.junit.jupiter.api.BeforeAll;

/** The NeoForge entry, constructed once as the loader does. */
class NeoForgeTest extends LoaderFireTest {

    /**
     * Static, so the one constructed entry and every later load share the same bus and container.
     */
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final ModContainer CONTAINER = new ModContainer();

    @BeforeAll
    static void construct() {
        new ItemPhysicsFireNeoForge(MOD_BUS, CONTAINER);
    }

    @Override
    void load(String toml, boolean reload) {
        CONTAINER.getConfig().setConfig(new TomlParser().parse(toml));
        MOD_BUS.post(reload ? new ModConfigEvent.Reloading() : new ModConfigEvent.Loading());
    }

    @Override
    void tick(Level level, ItemEntity item) {
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(item));
    }
}
