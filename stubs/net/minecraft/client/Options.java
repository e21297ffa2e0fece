// Stand-in.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
