/*
 * Replaces the server tick rate manager's sprint handling: each tick spends one sprint tick while
 * game elements run, and when none remain, or a stop arrives while some do, finishTickSprint
 * reports the measured rate, clears the shadowed counters and restores the prior frozen state.
 */
package com.obbevia.tickcommand.mixin;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerTickRateManager;
import net.minecraft.util.TimeUtil;
import net.minecraft.world.TickRateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ServerTickRateManager.class)
public class WhenTickSprintStopMixin extends TickRateManager {

	@Shadow
	private long scheduledCurrentSprintTicks;
	@Shadow
	private long sprintTickStartTime;
	@Shadow
	private long sprintTimeSpend;
	@Shadow
	private long remainingSprintTicks;
	@Shadow
	private boolean previousIsFrozen;
	@Shadow
	private MinecraftServer server;

	@Overwrite
	public boolean stopSprinting() {
		// Returns true only when a sprint is in progress; the report then counts just the ticks
		// already run.
		if (this.remainingSprintTicks > 0L) {
			this.finishTickSprint();
			return true;
		} else {
			return false;
		}
	}

	@Overwrite
	public boolean checkShouldSprintThisTick() {
		// While game elements are halted, no sprint tick is spent.
		if (!this.runGameElements) {
			return false;
		} else if (this.remainingSprintTicks > 0L) {
			this.sprintTickStartTime = System.nanoTime();
			this.remainingSprintTicks--;
			return true;
		} else {
			this.finishTickSprint();
			return false;
		}
	}

	// Reports the sprint result, then restores the frozen state from before the sprint.
	@Overwrite
	private void finishTickSprint() {
		long ticksSprinted = this.scheduledCurrentSprintTicks - this.remainingSprintTicks;
		// sprintTimeSpend is in nanoseconds, clamped to at least 1 so no division below is by
		// zero; e.g. 100 ticks in 500,000,000 ns give 500 ms, 200 TPS, 5.00 ms/T and, at a 20 tick
		// target, 10.0x.
		double timeSpent = (double)Math.max(1L, this.sprintTimeSpend) / TimeUtil.NANOSECONDS_PER_MILLISECOND;
		double tickRateTPS = (double)TimeUtil.MILLISECONDS_PER_SECOND * ticksSprinted / timeSpent;
		// With no ticks sprinted, the target ms per tick is shown instead.
		String millisecondsPerTickStr = String.format(Locale.ROOT, "%.2f", ticksSprinted == 0L ? this.millisecondsPerTick() : timeSpent / ticksSprinted);
		double speedMultiplier = Math.round(1000.0 * tickRateTPS / this.tickrate()) / 1000.0;
		this.scheduledCurrentSprintTicks = 0L;
		this.sprintTimeSpend = 0L;
		this.server.createCommandSourceStack().sendSuccess(() -> Component.literal("Sprint completed with " + millisecondsPerTickStr + " ms/T = " + (int)tickRateTPS + " TPS (" + speedMultiplier + "x target speed)"), true);
		this.remainingSprintTicks = 0L;
		this.setFrozen(this.previousIsFrozen);
		this.server.onTickRateChanged();
	}

}
