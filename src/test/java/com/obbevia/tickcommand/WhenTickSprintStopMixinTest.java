/*
 * Checks a sprint-tracking mixin: it seeds the mixin's private fields by reflection as a two-tick
 * sprint would, drives its tick and stop calls, and matches the report the stub server prints to
 * captured standard output.
 */
package com.obbevia.tickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obbevia.tickcommand.mixin.WhenTickSprintStopMixin;

public class WhenTickSprintStopMixinTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final WhenTickSprintStopMixin manager = new WhenTickSprintStopMixin();

	// Leaves the shadowed fields as "/tick sprint 2" does.
	@Before
	public void startSprint() throws Exception {
		// Autoflush is on so each printed report is already in the buffer when a test reads it.
		System.setOut(new PrintStream(this.out, true));
		this.set("server", new MinecraftServer());
		this.set("scheduledCurrentSprintTicks", 2L);
		this.set("remainingSprintTicks", 2L);
	}

	@After
	public void restoreOut() {
		System.setOut(this.stdout);
	}

	/**
	 * Reflection reaches fields the mixin keeps private; a misspelled name throws
	 * NoSuchFieldException.
	 */
	private void set(String name, Object value) throws Exception {
		Field field = WhenTickSprintStopMixin.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(this.manager, value);
	}

	@Test
	public void sprintIsHeldWhileFrozenAndReportsWhenItRunsOut() throws Exception {
		this.set("sprintTimeSpend", 4000000L);
		this.manager.setFrozen(true);
		// Two true results follow after unfreezing, so this frozen call must not use up a sprint
		// tick.
		assertFalse(this.manager.checkShouldSprintThisTick());
		this.manager.setFrozen(false);
		assertTrue(this.manager.checkShouldSprintThisTick());
		assertTrue(this.manager.checkShouldSprintThisTick());
		assertEquals("", this.out.toString());
		assertFalse(this.manager.checkShouldSprintThisTick());
		// 4000000 ns over 2 ticks is 2.00 ms per tick, so 1000 / 2 = 500 TPS, and 500 / 20 = 25.0x
		// the target speed.
		assertEquals("Sprint completed with 2.00 ms/T = 500 TPS (25.0x target speed)" + System.lineSeparator(), this.out.toString());
		assertFalse(this.manager.stopSprinting());
	}

	@Test
	public void sprintStopReportsAndRestoresFrozenState() throws Exception {
		this.set("previousIsFrozen", true);
		assertTrue(this.manager.stopSprinting());
		// No sprint time was seeded, so the 50.00 ms/T here equals the stub's 1000 / 20 ms per
		// tick.
		assertEquals("Sprint completed with 50.00 ms/T = 0 TPS (0.0x target speed)" + System.lineSeparator(), this.out.toString());
		assertTrue(this.manager.isFrozen());
	}
}
