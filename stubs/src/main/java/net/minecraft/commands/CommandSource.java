// Stand-in for Minecraft 1.20.1 net.minecraft.commands.CommandSource: plain, only what moreblox calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Who hears a command's feedback. */
public interface CommandSource {
	CommandSource f_80164_ = message -> {
	};

	void m_213846_(Component message);
}
