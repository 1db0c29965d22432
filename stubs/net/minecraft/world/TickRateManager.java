// Stand-in for Minecraft's tick rate state.
package net.minecraft.world;

import net.minecraft.util.TimeUtil;

public class TickRateManager {
	private float tickrate = 20.0F;
	protected boolean runGameElements = true;
	private boolean isFrozen;

	public float tickrate() {
		return this.tickrate;
	}

	public float millisecondsPerTick() {
		return TimeUtil.MILLISECONDS_PER_SECOND / this.tickrate;
	}

	public boolean isFrozen() {
		return this.isFrozen;
	}

	/**
	 * Minecraft sets runGameElements in tick(), not here.
	 */
	public void setFrozen(boolean frozen) {
		this.isFrozen = frozen;
		this.runGameElements = !frozen;
	}
}
