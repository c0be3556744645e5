// Stand-in for Brigadier's CommandSyntaxException: carries the message to show.
package com.mojang.brigadier.exceptions;

import net.minecraft.network.chat.Component;

public class CommandSyntaxException extends Exception {
    private final Component component;

    public CommandSyntaxException(Component component) {
        super(component.getString());
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
}
