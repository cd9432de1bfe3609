// Stand-in for the game and its loader: starts the mod in a small world and ticks it.
package example;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.valrodor.itemphysicsfire.forge.ItemPhysicsFireForge;
import net.valrodor.itemphysicsfire.neoforge.ItemPhysicsFireNeoForge;

/**
 * Arguments: {@code <neoforge|forge> <item id> <count> <block id> <ticks> [config file]}. Sets the
 * block at 0 0 0, rests the stack on it, starts the mod, loads the config and ticks the level,
 * printing each block the mod sets.
 */
public final class GameHost {

    private static int tick;

    private GameHost() {
    }

    public static void main(String[] args) {
        boolean forge = args[0].equals("forge");
        ServerLevel level = new ServerLevel() {
            @Override
            public void setBlockAndUpdate(BlockPos pos, BlockState state) {
                super.setBlockAndUpdate(pos, state);
                if (tick > 0) {
                    System.out.println("tick " + tick + ": " + BuiltInRegistries.BLOCK.getKey(state.getBlock())
                            + " at " + pos);
                }
            }
        };
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), BuiltInRegistries.BLOCK
                .getOptional(ResourceLocation.tryParse(args[3])).orElseThrow().defaultBlockState());
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM
                .getOptional(ResourceLocation.tryParse(args[1])).orElseThrow(), Integer.parseInt(args[2]));
        ItemEntity item = new ItemEntity(level, 0.5D, 1.0D, 0.5D, stack);
        level.addFreshEntity(item);

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        ModConfigSpec spec;
        if (forge) {
            new ItemPhysicsFireForge();
            spec = ModLoadingContext.get().getConfig();
        } else {
            new ItemPhysicsFireNeoForge(modBus, container);
            spec = container.getConfig();
        }
        if (args.length > 5) {
            spec.setConfig(new TomlParser().parse(Path.of(args[5]), FileNotFoundAction.THROW_ERROR));
        }
        if (forge) {
            FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.fml.event.config.ModConfigEvent.Loading());
        } else {
            modBus.post(new net.neoforged.fml.event.config.ModConfigEvent.Loading());
        }

        for (tick = 1; tick <= Integer.parseInt(args[4]); tick++) {
            if (forge) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            } else {
                // Unlike the game, no entity moves here: for each live entity only
                // EntityTickEvent.Post is posted, where NeoForge posts it after the entity's own
                // tick.
                for (Entity entity : level.getAllEntities()) {
                    NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
                }
            }
        }
        System.out.println(item.isAlive() ? "left: " + stack.getCount() + " of " + args[1] : "the item entity is gone");
    }
}
