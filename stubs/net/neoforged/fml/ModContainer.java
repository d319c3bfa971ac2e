// Stand-in for FML's ModContainer: a loaded mod and its info.
package net.neoforged.fml;

import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo modInfo;

    public ModContainer(String displayName) {
        this.modInfo = () -> displayName;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }
}
