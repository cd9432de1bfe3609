/*
 * Checks the rules that need no loader: how the dwell time before ignition follows block hardness,
 * how the flaming-item and burnable-block id lists filter their entries, and which platform the
 * build reports. The config fields are static and shared, so these tests set them directly instead
 * of loading TOML.
 */
package net.valrodor.itemphysicsfire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import architectury_inject_itemphysicsfire_common_24a3a9683bb4466c98cc47d1107db337_2257c0bca5f476af7c5423ee4cf80d2248aa4a4c3652408788ad719f4505fd1fitemphysicsfire100common1211devjar.PlatformMethods;
import org.junit.jupiter.api.Test;

/** The core's rules: dwell time, id lists, and the platform answer. */
class CoreTest {

    @Test
    void contactTicksScaleWithHardness() {
        FireSpreadConfig.contactTicks = 20;
        FireSpreadConfig.ticksPerHardness = 3;
        FireSpreadConfig.scaleByHardness = true;
        // A negative hardness, as bedrock has, gives the plain 20. With 3 ticks per point, 0.5
        // gives 20 + 1.5 = 21.5, which is expected as 22.
        assertEquals(20, FireSpreadConfig.contactTicksFor(-1.0F));
        assertEquals(22, FireSpreadConfig.contactTicksFor(0.5F));
        FireSpreadConfig.scaleByHardness = false;
        assertEquals(20, FireSpreadConfig.contactTicksFor(2.0F));
    }

    @Test
    void idListsKeepOnlyKnownIds() {
        // Surrounding spaces are expected to be trimmed, and the empty, malformed and unknown
        // entries dropped without the call failing.
        BurnRegistry.setFlamingItems(List.of(" minecraft:stick ", "", "not an id!", "minecraft:no_such_item"));
        assertTrue(BurnRegistry.isFlaming(LoaderFireTest.stack("stick", 1)));
        assertFalse(BurnRegistry.isFlaming(LoaderFireTest.stack("torch", 1)));
        assertFalse(BurnRegistry.isFlaming(LoaderFireTest.stack("stick", 0)));
        BurnRegistry.setBurnableBlocks(List.of("minecraft:air", "minecraft:stone"));
        assertTrue(BurnRegistry.isExplicitlyBurnable(LoaderFireTest.block("stone")));
        // Air is listed but still never counts as burnable.
        assertFalse(BurnRegistry.isExplicitlyBurnable(LoaderFireTest.block("air")));
    }

    @Test
    void platformIsNeoForge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
