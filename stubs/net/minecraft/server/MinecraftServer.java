// Stand-in for Minecraft's server, which is its own console command source.
package net.minecraft.server;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class MinecraftServer {
	public MinecraftServer createCommandSourceStack() {
		return this;
	}

	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		System.out.println(message.get().getString());
	}

	public void onTickRateChanged() {
	}
}
