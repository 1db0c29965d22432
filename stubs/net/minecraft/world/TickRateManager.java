// Stand-in for Minecraft's tick rate state.
package net.minecraft.world;

public class TickRateManager {
	private float tickrate = 20.0F;
	protected boolean runGameElements = true;
	private boolean isFrozen;

	public float tickrate() {
		return this.tickrate;
	}

	public float millisecondsPerTick() {
		return 1000.0F / this.tickrate;
	}

	public boolean isFrozen() {
		return this.isFrozen;
	}

	public void setFrozen(boolean frozen) {
		this.isFrozen = frozen;
		this.runGameElements = !frozen;
	}
}
