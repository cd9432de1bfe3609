/*
 * Holds the mod id, display name and shared logger used by the other classes; init only logs a
 * ready message.
 */
package net.valrodor.itemphysicsfire;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ItemPhysicsFire {

	public static final String MOD_ID = "itemphysicsfire";
	public static final String NAME = "ItemPhysics Fire";
	public static final Logger LOGGER = LoggerFactory.getLogger(NAME);

	private ItemPhysicsFire() {
	}

	public static void init() {
		LOGGER.info("[{}] ready - flaming items will set burnable blocks alight", NAME);
	}
}
