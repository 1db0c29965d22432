// Stand-in for Minecraft's time unit constants.
package net.minecraft.util;

public class TimeUtil {
	public static final long NANOSECONDS_PER_MILLISECOND = 1000000L;
	public static final long MILLISECONDS_PER_SECOND = 1000L;
}
