// Stand-in for Minecraft's server tick rate manager, the mixin's target.
package net.minecraft.server;

import net.minecraft.world.TickRateManager;

public class ServerTickRateManager extends TickRateManager {
}
