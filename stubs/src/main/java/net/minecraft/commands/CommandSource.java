// Stand-in for Minecraft 1.20.1 net.minecraft.commands.CommandSource: plain, only what moreblox calls.
package net.minecraft.commands;

/** Who hears a command's feedback. */
public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
