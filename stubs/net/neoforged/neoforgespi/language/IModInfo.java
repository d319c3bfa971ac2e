// Stand-in for the loader's IModInfo: only the mod's display name.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getDisplayName();
}
